// Stand-in for Minecraft's Camera: it stays at the world's origin, so what the world draws prints in world coordinates.
package net.minecraft;

public class class_4184 {
    private final class_243 pos = new class_243(0, 0, 0);

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }
}
