// Stand-in for Minecraft's I18n: with no language files loaded, a key translates to itself, as in the game.
package net.minecraft;

public final class class_1074 {
    private class_1074() {
    }

    /** translate(key, args) */
    public static String method_4662(String key, Object... args) {
        return key;
    }
}
