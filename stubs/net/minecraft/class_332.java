// Stand-in for Minecraft's DrawContext: it draws nothing on a screen, it prints each text and filled
// rectangle as a host output line ("text: X Y TEXT", "fill: X1 Y1 X2 Y2 ARGB"), at the place its matrices give;
// items and textures likewise ("item: X Y ID", "texture: X Y W H ID"). Inside a scissor, only what falls in it shows.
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

    /** The scissor rectangles in force, in screen coordinates; the innermost last. */
    private static final java.util.Deque<int[]> CLIP = new java.util.ArrayDeque<>();

    /** Prints a filled rectangle in screen coordinates, cut to the scissor. */
    public static void fillAt(int x1, int y1, int x2, int y2, int color) {
        int[] c = CLIP.peekLast();
        if (c != null) {
            x1 = Math.max(x1, c[0]); y1 = Math.max(y1, c[1]); x2 = Math.min(x2, c[2]); y2 = Math.min(y2, c[3]);
            if (x1 >= x2 || y1 >= y2) return;
        }
        GameHost.out(String.format("fill: %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    private static boolean shown(int[] a) {
        int[] c = CLIP.peekLast();
        // Only the anchor point is tested, so an item, text or texture partly inside shows whole
        // and one starting outside shows nothing; Minecraft's scissor clips by pixel.
        return c == null || a[0] >= c[0] && a[1] >= c[1] && a[0] < c[2] && a[1] < c[3];
    }

    /** The game's background blur (its post-effect), over what was drawn so far: prints blur: RADIUS. */
    public void blurBackground(float radius) {
        GameHost.out("blur: " + radius);
    }

    /** fill(x1, y1, x2, y2, color) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(x1, y1);
        int[] b = at(x2, y2);
        // Corners are not swapped into order as Minecraft does, so a reversed rectangle prints as
        // given or vanishes under a scissor.
        fillAt(a[0], a[1], b[0], b[1], color);
    }

    /** enableScissor(x1, y1, x2, y2): within the one already in force */
    public void method_44379(int x1, int y1, int x2, int y2) {
        int[] a = at(x1, y1), b = at(x2, y2), c = CLIP.peekLast();
        CLIP.addLast(c == null ? new int[]{a[0], a[1], b[0], b[1]}
                : new int[]{Math.max(a[0], c[0]), Math.max(a[1], c[1]), Math.min(b[0], c[2]), Math.min(b[1], c[3])});
    }

    /** disableScissor */
    public void method_44380() {
        // Popping an empty stack does nothing here; Minecraft throws on a scissor stack underflow.
        CLIP.pollLast();
    }

    /** drawItem(stack, x, y) */
    public void method_51427(class_1799 stack, int x, int y) {
        int[] a = at(x, y);
        // Empty stacks print too; Minecraft skips drawing them.
        if (shown(a)) GameHost.out("item: " + a[0] + " " + a[1] + " " + stack.method_7909());
    }

    /** drawTexture(renderLayers, sprite, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(java.util.function.Function<class_2960, class_1921> layers, class_2960 sprite, int x, int y,
                             float u, float v, int width, int height, int textureWidth, int textureHeight) {
        int[] a = at(x, y);
        if (shown(a)) GameHost.out("texture: " + a[0] + " " + a[1] + " " + width + " " + height + " " + layers.apply(sprite).texture());
    }

    /** drawText(TextRenderer, String, x, y, color, shadow) */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        int[] a = at(x, y);
        if (shown(a)) GameHost.out("text: " + a[0] + " " + a[1] + " " + text);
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

    /** drawTextWithShadow(TextRenderer, OrderedText, x, y, color) */
    public int method_35720(class_327 renderer, class_5481 text, int x, int y, int color) {
        StringBuilder plain = new StringBuilder();
        text.accept((index, style, codePoint) -> plain.appendCodePoint(codePoint) != null);
        return method_51433(renderer, plain.toString(), x, y, color, true);
    }
}
