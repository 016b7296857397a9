// Stand-in for Minecraft's Text: a plain string with its section-sign colour codes.
package net.minecraft;

public interface class_2561 extends class_5348 {
    String getString();

    /** Text.of */
    static class_2561 method_30163(String text) {
        return new class_5250(text == null ? "" : text);
    }

    /** Text.translatable: the stand-in has no translations, so the text is the key and its arguments */
    static class_5250 method_43469(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) text.append(' ').append(arg instanceof class_2561 t ? t.getString() : arg);
        return new class_5250(text.toString());
    }

    /** Text.literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** copy: a mutable text of the same content */
    default class_5250 method_27661() {
        return new class_5250(getString());
    }

    /** asOrderedText: the text's code points one by one */
    default class_5481 method_30937() {
        String text = getString();
        return visitor -> {
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                if (!visitor.accept(i, new class_2583(), text.codePointAt(i))) return false;
            }
            return true;
        };
    }
}
