// Stand-in for Minecraft's LoreComponent: the lines under an item's name.
package net.minecraft;

import java.util.List;

public class class_9290 {
    private final List<class_2561> lines;

    public class_9290(List<class_2561> lines) {
        this.lines = lines;
    }

    /** lines */
    public List<class_2561> comp_2400() {
        return lines;
    }
}
