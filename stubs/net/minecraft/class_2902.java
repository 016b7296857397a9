// Stand-in for Minecraft's Heightmap: for each column of a chunk, one above its highest block.
package net.minecraft;

public class class_2902 {
    private final class_2818 chunk;

    class_2902(class_2818 chunk) {
        this.chunk = chunk;
    }

    /** get(x, z) in chunk-local coordinates; the world's bottom for an empty column */
    public int method_12603(int x, int z) {
        int top = chunk.method_12200().method_31607();
        int worldX = chunk.method_12004().method_8326() + x, worldZ = chunk.method_12004().method_8328() + z;
        for (var entry : chunk.states.entrySet()) {
            class_2338 p = entry.getKey();
            // Every block other than field_10124 raises the top, whatever the heightmap type,
            // while Minecraft's heightmap types each count their own set of blocks.
            if (p.method_10263() == worldX && p.method_10260() == worldZ && entry.getValue().method_26204() != class_2246.field_10124)
                top = Math.max(top, p.method_10264() + 1);
        }
        return top;
    }

    /** Heightmap.Type */
    public enum class_2903 {
        /** the type the block-scan overlay reads */
        field_13202
    }
}
