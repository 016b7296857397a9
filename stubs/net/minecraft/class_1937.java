// Stand-in for Minecraft's World: its blocks kept by chunk, from y -64 up, and its block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    final Map<Long, class_2818> chunks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private long time;

    /** getTime: the world's time in ticks, as the server last set it */
    public long method_8510() {
        return time;
    }

    /** setTime (the server's world time update) */
    public void method_29958(long time) {
        this.time = time;
    }

    /** The chunk at chunk coordinates x, z, made empty on first use. */
    public class_2818 chunk(int x, int z) {
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xFFFFFFFFL), k -> new class_2818(this, new class_1923(x, z)));
    }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        return chunk(pos.method_10263() >> 4, pos.method_10260() >> 4).method_8320(pos);
    }

    /** getBottomY */
    public int method_31607() {
        // This is fixed at the overworld's bottom here, while Minecraft reads it from the
        // dimension type, so other dimensions differ.
        return -64;
    }

    /** The block entity at pos, if one was placed there. */
    public class_2586 blockEntity(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }
}
