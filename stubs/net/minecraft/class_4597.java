// Stand-in for Minecraft's VertexConsumerProvider: a vertex consumer for each render layer.
package net.minecraft;

import host.GameHost;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: the world's consumers; each quad written into them is printed as "quad: X1 Y1 Z1 X2 Y2 Z2 ARGB", its corners in world coordinates. */
    class class_4598 implements class_4597 {
        private final float[][] quad = new float[4][];
        private int vertices;

        /**
         * The layer is ignored, and every consumer shares one four-corner buffer and one vertex
         * count. In the game, each layer has its own buffer.
         */
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    Vector3f v = matrix.transformPosition(new Vector3f(x, y, z));
                    quad[vertices % 4] = new float[]{v.x, v.y, v.z};
                    return this;
                }

                public class_4588 method_39415(int argb) {
                    if (++vertices % 4 == 0) {
                        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE}, max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
                        for (float[] v : quad) for (int i = 0; i < 3; i++) {
                            min[i] = Math.min(min[i], v[i]);
                            max[i] = Math.max(max[i], v[i]);
                        }
                        GameHost.out("quad: " + class_9974.at(min[0], min[1], min[2]) + " " + class_9974.at(max[0], max[1], max[2]) + String.format(" %08X", argb));
                    }
                    return this;
                }
            };
        }
    }
}
