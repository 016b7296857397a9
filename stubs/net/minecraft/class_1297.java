// Stand-in for Minecraft's Entity: a position in the world, whether it is on fire, and whether it sprints (a change prints "sprinting: true|false").
package net.minecraft;

public class class_1297 {
    private double x, y, z;
    private boolean sprinting, onFire;
    /** horizontalCollision: the stand-in's entities never run into a wall */
    public boolean field_5976;
    private float yaw;
    private final java.util.UUID uuid = java.util.UUID.randomUUID();

    /** getUuid */
    public java.util.UUID method_5667() { return uuid; }

    /** getYaw */
    public float method_36454() { return yaw; }

    /** setYaw */
    public void method_36456(float yaw) { this.yaw = yaw; }
    /** fluidHeight: how deep the entity is in each fluid tag */
    public final it.unimi.dsi.fastutil.objects.Object2DoubleMap<class_6862<Object>> field_5964 = new it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap<>();

    /** getX / getY / getZ */
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /** isSneaky: the stand-in's entities don't sneak */
    public boolean method_5715() { return false; }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        // Only the coordinates are stored here, while Minecraft's setPosition also moves the
        // bounding box and the cached block and chunk positions.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** isOnFire */
    public boolean method_5809() { return onFire; }

    public void setOnFire(boolean onFire) {
        this.onFire = onFire;
    }

    /** onDataTrackerUpdate: the server's new data, already set on the entity */
    public void method_48850(java.util.List<class_2945.class_7834<?>> entries) {
    }

    /** isSprinting */
    public boolean method_5624() { return sprinting; }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        if (sprinting != this.sprinting) host.GameHost.out("sprinting: " + sprinting);
        this.sprinting = sprinting;
    }
}
