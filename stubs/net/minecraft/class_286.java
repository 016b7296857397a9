// Stand-in for Minecraft's BufferRenderer: each quad drawn is printed as a filled rectangle.
package net.minecraft;

public class class_286 {
    /** drawWithGlobalProgram */
    public static void method_43433(class_9801 built) {
        var v = built.buffer().vertices;
        for (int q = 0; q + 3 < v.size(); q += 4) {
            float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
            for (int i = q; i < q + 4; i++) {
                x1 = Math.min(x1, v.get(i)[0]); y1 = Math.min(y1, v.get(i)[1]);
                x2 = Math.max(x2, v.get(i)[0]); y2 = Math.max(y2, v.get(i)[1]);
            }
            // Each quad prints as its bounding box in its first vertex's colour, while Minecraft
            // draws the real shape with each vertex's own colour.
            class_332.fillAt(Math.round(x1), Math.round(y1), Math.round(x2), Math.round(y2), built.buffer().colors.get(q));
        }
    }
}
