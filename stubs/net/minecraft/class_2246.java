// Stand-in for Minecraft's Blocks: air, the block of every place that holds none.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = class_7923.field_41175.register("air", new class_2248());
    /** BARREL */
    public static final class_2248 field_16328 = byId("barrel");

    private class_2246() {
    }

    /** The block of that id, registered on first use (the host's blocks are whatever the server sends). */
    public static class_2248 byId(String id) {
        class_2960 key = class_2960.method_60654(id);
        class_2248 block = class_7923.field_41175.method_63535(key);
        return block != field_10124 || key.method_12832().equals("air") ? block : class_7923.field_41175.register(key.method_12832(), new class_2248());
    }
}
