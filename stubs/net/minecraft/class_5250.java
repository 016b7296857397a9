// Stand-in for Minecraft's MutableText: text whose siblings can be appended.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder content;

    public class_5250(String text) {
        this.content = new StringBuilder(text);
    }

    /** append(Text) */
    public class_5250 method_10852(class_2561 text) {
        content.append(text.getString());
        return this;
    }

    /** append(String) */
    public class_5250 method_27693(String text) {
        content.append(text);
        return this;
    }

    /** formatted(Formatting) */
    public class_5250 method_27692(class_124 formatting) {
        // Here the formatting code goes into the string itself, so getString shows it. The game
        // keeps formatting in the style, and its getString leaves it out.
        content.insert(0, "\u00a7" + formatting.code);
        return this;
    }

    @Override
    public String getString() {
        return content.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
