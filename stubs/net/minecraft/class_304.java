// Stand-in for Minecraft's KeyBinding: every binding is kept by its bound key; the host's key commands press them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String id;
    private final String category;
    private final class_3675.class_306 defaultKey;
    private class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.id = id;
        this.category = category;
        this.defaultKey = type.method_1447(code);
        this.boundKey = defaultKey;
        ALL.add(this);
    }

    public class_304(String id, int code, String category) {
        this(id, class_3675.class_307.field_1668, code, category);
    }

    /** setKeyPressed(key, pressed): sets the held state of every binding on that key */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : ALL) if (binding.boundKey.equals(key)) binding.pressed = pressed;
    }

    /** onKeyPressed(key): counts one press on every binding on that key */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : ALL) if (binding.boundKey.equals(key)) binding.timesPressed++;
    }

    /** wasPressed: consumes one counted press */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** isPressed */
    public boolean method_1434() {
        return pressed;
    }

    /** setPressed */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** getTranslationKey */
    public String method_1431() {
        return id;
    }

    /** getCategory */
    public String method_1423() {
        return category;
    }

    /** getDefaultKey */
    public class_3675.class_306 method_1429() {
        return defaultKey;
    }

    /** setBoundKey */
    public void method_1422(class_3675.class_306 key) {
        // A rebind takes effect at once here, because the static methods scan the bound keys;
        // Minecraft's key lookup needs updateKeysByCode first.
        this.boundKey = key;
    }

    /** the bound key, as Fabric's KeyBindingHelper reads it */
    public class_3675.class_306 boundKey() {
        return boundKey;
    }
}
