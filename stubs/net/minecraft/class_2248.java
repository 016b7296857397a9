// Stand-in for Minecraft's Block: a block type, known by its id in the block registry, with one state.
package net.minecraft;

public class class_2248 {
    private final class_2680 state = new class_2680(this);

    /** getDefaultState */
    public class_2680 method_9564() {
        return state;
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(this).toString();
    }
}
