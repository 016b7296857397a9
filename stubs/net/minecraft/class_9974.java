// Stand-in for Minecraft's VertexRendering: prints each box it draws as "box: X1 Y1 Z1 X2 Y2 Z2 ARGB" and each
// edge of a shape's outline as "line: X1 Y1 Z1 X2 Y2 Z2 ARGB", at the place its matrices give.
package net.minecraft;

import host.GameHost;
import org.joml.Vector3f;

public final class class_9974 {
    private class_9974() {
    }

    /** A point as printed: three numbers, rounded to thousandths. */
    static String at(double x, double y, double z) {
        return num(x) + " " + num(y) + " " + num(z);
    }

    private static String num(double value) {
        String s = new java.math.BigDecimal(value).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    private static String point(class_4587 matrices, double x, double y, double z) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f((float) x, (float) y, (float) z));
        return at(v.x, v.y, v.z);
    }

    /** drawBox(matrices, buffer, x1, y1, z1, x2, y2, z2, red, green, blue, alpha) */
    public static void method_62292(class_4587 matrices, class_4588 buffer, double x1, double y1, double z1, double x2, double y2, double z2, float r, float g, float b, float a) {
        // Unlike Minecraft's drawBox, which writes the box's vertices into the buffer, this stub
        // never uses the buffer and only prints the two transformed corners and the colour.
        int argb = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        GameHost.out("box: " + point(matrices, x1, y1, z1) + " " + point(matrices, x2, y2, z2) + String.format(" %08X", argb));
    }

    /** drawOutline(matrices, buffer, shape, offsetX, offsetY, offsetZ, argb): the twelve edges of each box of the shape */
    public static void method_62296(class_4587 matrices, class_4588 buffer, class_265 shape, double x, double y, double z, int argb) {
        // Here too the buffer goes unused: Minecraft writes each outline edge as line vertices
        // into it, while this stub prints one line per edge.
        for (double[] box : shape.boxes()) {
            for (int axis = 0; axis < 3; axis++) {
                int u = (axis + 1) % 3, w = (axis + 2) % 3;
                for (int corner = 0; corner < 4; corner++) {
                    double[] from = new double[3];
                    from[axis] = box[axis];
                    from[u] = box[(corner & 1) == 0 ? u : u + 3];
                    from[w] = box[(corner & 2) == 0 ? w : w + 3];
                    double[] to = from.clone();
                    to[axis] = box[axis + 3];
                    GameHost.out("line: " + point(matrices, x + from[0], y + from[1], z + from[2]) + " " + point(matrices, x + to[0], y + to[1], z + to[2]) + String.format(" %08X", argb));
                }
            }
        }
    }
}
