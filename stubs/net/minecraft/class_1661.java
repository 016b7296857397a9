// Stand-in for Minecraft's PlayerInventory: the player's 36 main slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list is resizable here, unlike Minecraft's fixed-size main list.
 */
public class class_1661 {
    /** main */
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, new class_1799(class_1802.field_8162, 0)));
}
