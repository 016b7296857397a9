// Stand-in for Minecraft's Formatting: colour codes.
package net.minecraft;

public enum class_124 {
    /** GRAY */
    field_1080('7');

    public final char code;

    class_124(char code) {
        this.code = code;
    }
}
