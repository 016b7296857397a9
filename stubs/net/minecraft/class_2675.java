// Stand-in for Minecraft's ParticleS2CPacket: the server spawns particles at a place, spread by an offset.
package net.minecraft;

public class class_2675 {
    private final class_2394 parameters;
    private final double x, y, z;
    private final float offsetX;

    public class_2675(class_2394 parameters, double x, double y, double z, float offsetX) {
        this.parameters = parameters;
        this.x = x;
        this.y = y;
        this.z = z;
        this.offsetX = offsetX;
    }

    /** getParameters */
    public class_2394 method_11551() { return parameters; }

    /** getX / getY / getZ */
    public double method_11544() { return x; }
    public double method_11547() { return y; }
    public double method_11546() { return z; }

    /** getOffsetX */
    public float method_11548() { return offsetX; }
}
