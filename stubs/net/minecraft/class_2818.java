// Stand-in for Minecraft's WorldChunk: the block states of a 16-wide column of the world.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;
    final Map<class_2338, class_2680> states = new HashMap<>();

    class_2818(class_1937 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
    }

    /** getWorld */
    public class_1937 method_12200() {
        return world;
    }

    /** getPos */
    public class_1923 method_12004() {
        return pos;
    }

    /** getBlockState: air where no block was set */
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos.method_10062(), class_2246.field_10124.method_9564());
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        states.put(pos.method_10062(), state);
    }

    /** getHeightmap */
    public class_2902 method_12032(class_2902.class_2903 type) {
        return new class_2902(this);
    }
}
