// Stand-in for Minecraft's DrawContext: it draws nothing on a screen, it prints each text and filled
// rectangle as a host output line ("text: X Y TEXT", "fill: X1 Y1 X2 Y2 ARGB"), at the place its matrices give.
package net.minecraft;

import host.GameHost;
import org.joml.Vector3f;

public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();

    public class_332(class_310 client) {
        this.client = client;
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** getScaledWindowWidth / getScaledWindowHeight */
    public int method_51421() {
        return client.method_22683().method_4486();
    }

    public int method_51443() {
        return client.method_22683().method_4502();
    }

    private int[] at(float x, float y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        return new int[]{Math.round(v.x), Math.round(v.y)};
    }

    /** fill(x1, y1, x2, y2, color) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(x1, y1);
        int[] b = at(x2, y2);
        GameHost.out(String.format("fill: %d %d %d %d %08X", a[0], a[1], b[0], b[1], color));
    }

    /** drawText(TextRenderer, String, x, y, color, shadow) */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        int[] a = at(x, y);
        GameHost.out("text: " + a[0] + " " + a[1] + " " + text);
        return x + renderer.method_1727(text);
    }

    /** drawText(TextRenderer, Text, x, y, color, shadow) */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    /** drawTextWithShadow(TextRenderer, String, x, y, color) */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        return method_51433(renderer, text, x, y, color, true);
    }

    /** drawTextWithShadow(TextRenderer, Text, x, y, color) */
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_51433(renderer, text.getString(), x, y, color, true);
    }

    /** drawCenteredTextWithShadow(TextRenderer, String, centerX, y, color) */
    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_51433(renderer, text, centerX - renderer.method_1727(text) / 2, y, color, true);
    }
}
