// Stand-in for Minecraft's InputUtil: keys by type and code.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** fromKeyCode(keyCode, scanCode) */
    public static class_306 method_15985(int keyCode, int scanCode) {
        // The scan code is ignored, even for key code -1, where Minecraft builds a scan-code key
        // from it.
        return class_307.field_1668.method_1447(keyCode);
    }

    /** A key: its type and code. */
    public static final class class_306 {
        private final class_307 type;
        private final int code;

        class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        /** getCode */
        public int method_1444() {
            return code;
        }

        /** getTranslationKey: key.keyboard.a for letters and digits, key.keyboard.CODE otherwise */
        public String method_1441() {
            // Other keys give their number here; Minecraft names them, such as key.keyboard.tab.
            return "key.keyboard." + (Character.isLetterOrDigit(code) && code < 128 ? String.valueOf((char) Character.toLowerCase(code)) : String.valueOf(code));
        }

        /** getCategory */
        public class_307 method_1442() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_306 other && other.type == type && other.code == code;
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + code;
        }
    }

    /** Key types: keyboard key codes, scan codes, mouse buttons. */
    public enum class_307 {
        field_1668, field_1671, field_1672;

        /** createFromCode */
        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
