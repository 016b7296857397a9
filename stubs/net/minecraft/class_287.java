// Stand-in for Minecraft's BufferBuilder: keeps the vertices in screen coordinates, four to a quad.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    final List<float[]> vertices = new ArrayList<>();
    final List<Integer> colors = new ArrayList<>();

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(new Vector3f(x, y, z));
        // Z is dropped here; Minecraft's BufferBuilder keeps all three coordinates of each vertex.
        vertices.add(new float[]{v.x, v.y});
        return this;
    }

    public class_4588 method_39415(int argb) {
        colors.add(argb);
        return this;
    }

    /** end */
    public class_9801 method_60800() {
        return new class_9801(this);
    }
}
