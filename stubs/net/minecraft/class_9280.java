// Stand-in for Minecraft's CustomModelDataComponent: the model numbers, flags, strings and colours an item carries.
package net.minecraft;

import java.util.List;

public class class_9280 {
    private final List<Float> floats;

    public class_9280(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
        // The flags, strings and colours are dropped. The game's component keeps all four lists.
        this.floats = floats;
    }

    /** floats */
    public List<Float> comp_3354() {
        return floats;
    }
}
