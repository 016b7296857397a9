// Stand-in for Minecraft's BlockState: a block in one state; any block but air fills its whole cube.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** getOutlineShape(world, pos) */
    public class_265 method_26218(class_1937 world, class_2338 pos) {
        return block == class_2246.field_10124 ? class_265.EMPTY : class_265.FULL_CUBE;
    }
}
