// Stand-in for Minecraft's VertexConsumer: takes vertices and their colours.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    /** vertex(matrix, x, y, z) */
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    /** color(argb) */
    class_4588 method_39415(int argb);
}
