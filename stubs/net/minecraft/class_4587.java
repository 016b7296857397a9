// Stand-in for Minecraft's MatrixStack: a stack of JOML transforms.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    /** push */
    public void method_22903() {
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.method_23761()), new Matrix3f(top.method_23762())));
    }

    /** pop */
    public void method_22909() {
        stack.pop();
    }

    /** loadIdentity */
    public void method_34426() {
        stack.peek().method_23761().identity();
        stack.peek().method_23762().identity();
    }

    /** peek */
    public class_4665 method_23760() {
        return stack.peek();
    }

    /** translate(double, double, double) */
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    /** translate(float, float, float) */
    public void method_46416(float x, float y, float z) {
        stack.peek().method_23761().translate(x, y, z);
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        // Only the position matrix is scaled. The game's MatrixStack also adjusts the normal
        // matrix, which lighting needs under non-uniform or negative scales.
        stack.peek().method_23761().scale(x, y, z);
    }

    /** multiply(Quaternionf) */
    public void method_22907(org.joml.Quaternionf rotation) {
        stack.peek().method_23761().rotate(rotation);
        stack.peek().method_23762().rotate(rotation);
    }

    /** One entry of the stack: position and normal matrices. */
    public static final class class_4665 {
        private final Matrix4f position;
        private final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        /** getPositionMatrix */
        public Matrix4f method_23761() {
            return position;
        }

        /** getNormalMatrix */
        public Matrix3f method_23762() {
            return normal;
        }
    }
}
