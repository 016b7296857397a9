// Stand-in for a screen handler: the slots of an open container (a double chest's 54 and the player's 36, empty).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    /** slots */
    public final List<class_1735> field_7761 = new ArrayList<>();
    /** syncId */
    public final int field_7763 = 1;

    public class_1703() {
        for (int i = 0; i < 90; i++) field_7761.add(new class_1735(new class_1799(class_1802.field_8162)));
    }

    /** getSlot */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** getStacks */
    public List<class_1799> method_7602() {
        return field_7761.stream().map(class_1735::method_7677).toList();
    }
}
