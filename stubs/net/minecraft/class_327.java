// Stand-in for the text renderer: a fixed-width font of 6 pixels a character, 9 pixels high. Text drawn in the
// world prints as "label: X Y Z TEXT", at the place its matrix gives.
package net.minecraft;

public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth(String), colour codes not counted */
    public int method_1727(String text) {
        return text == null ? 0 : text.replaceAll("§.", "").length() * 6;
    }

    /** draw(text, x, y, color, shadow, matrix, consumers, layerType, background, light) */
    public int method_27521(String text, float x, float y, int color, boolean shadow, org.joml.Matrix4f matrix, class_4597 consumers, class_6415 layerType, int background, int light) {
        org.joml.Vector3f v = matrix.transformPosition(new org.joml.Vector3f(x, y, 0));
        host.GameHost.out("label: " + class_9974.at(v.x, v.y, v.z) + " " + text);
        return method_1727(text);
    }

    /** TextLayerType: NORMAL, SEE_THROUGH */
    public enum class_6415 {
        field_33993, field_33994
    }

    /** getWidth(StringVisitable) */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
