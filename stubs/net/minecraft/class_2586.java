// Stand-in for Minecraft's BlockEntity: the data a block keeps beside its state, at its place in a world.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    private final class_1937 world;

    public class_2586(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos.method_10062();
    }

    /** getPos */
    public class_2338 method_11016() {
        return pos;
    }

    /** readNbt: the stand-in's block entities keep none of the data */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** read: the data the server sends for this block entity */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }

    /** getWorld */
    public class_1937 method_10997() {
        return world;
    }
}
