// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod names.
package net.minecraft;

public final class class_2398 {
    /** the bubble, lava and dust particles that mark fishing spots */
    public static final class_2400 field_11247 = new class_2400(), field_11239 = new class_2400(), field_11212 = new class_2400();
    /** the particle of the alchemy ability */
    public static final class_2400 field_11211 = new class_2400();

    private class_2398() {
    }
}
