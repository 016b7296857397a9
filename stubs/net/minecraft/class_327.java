// Stand-in for the text renderer: a fixed-width font of 6 pixels a character, 9 pixels high.
package net.minecraft;

public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth(String), colour codes not counted */
    public int method_1727(String text) {
        return text == null ? 0 : text.replaceAll("§.", "").length() * 6;
    }

    /** getWidth(StringVisitable) */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
