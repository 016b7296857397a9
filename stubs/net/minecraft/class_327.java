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

    /** wrapLines(text, width): the text's lines, each cut where it would pass the width */
    public java.util.List<class_5481> method_1728(class_5348 text, int width) {
        java.util.List<class_5481> lines = new java.util.ArrayList<>();
        for (String line : text.getString().split("\n", -1)) {
            StringBuilder part = new StringBuilder();
            for (int c : line.codePoints().toArray()) {
                // The text is cut at any character, where Minecraft breaks at spaces when it can.
                if (method_1727(part.toString() + Character.toString(c)) > width) {
                    lines.add(ordered(part.toString()));
                    part.setLength(0);
                }
                part.appendCodePoint(c);
            }
            lines.add(ordered(part.toString()));
        }
        return lines;
    }

    private static class_5481 ordered(String text) {
        return visitor -> {
            int[] points = text.codePoints().toArray();
            // Every code point gets an empty style, so colours and formatting are lost; Minecraft
            // keeps each part's style.
            for (int i = 0; i < points.length; i++) if (!visitor.accept(i, new class_2583(), points[i])) return false;
            return true;
        };
    }

    /** getWidth(OrderedText) */
    public int method_30880(class_5481 text) {
        StringBuilder plain = new StringBuilder();
        text.accept((index, style, codePoint) -> plain.appendCodePoint(codePoint) != null);
        return method_1727(plain.toString());
    }
}
