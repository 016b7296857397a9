// Stand-in for Minecraft's DataComponentTypes: the item data kinds the mod reads and writes.
package net.minecraft;

public final class class_9334 {
    /** CUSTOM_MODEL_DATA */
    public static final class_9331<class_9280> field_49637 = new class_9331<>("custom_model_data");
    /** CUSTOM_NAME */
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    /** LORE */
    public static final class_9331<class_9290> field_49632 = new class_9331<>("lore");

    private class_9334() {
    }
}
