// Stand-in for Minecraft's Text: a plain string with its section-sign colour codes.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** Text.of */
    static class_2561 method_30163(String text) {
        return new class_5250(text == null ? "" : text);
    }

    /** Text.literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
