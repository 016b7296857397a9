// Stand-in for a screen handler: the slots of an open container.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    /** slots */
    public final List<Object> field_7761 = new ArrayList<>();
}
