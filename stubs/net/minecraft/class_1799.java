// Stand-in for Minecraft's ItemStack: an item with its data components.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    private final class_9323 components = new class_9323();
    private final int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    /** getFormattedName: the name as the game shows it */
    public class_2561 method_65130() {
        // Returns the plain name here, while Minecraft also applies the rarity colour, and italics
        // for a custom name.
        return method_7964();
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }

    /** getName: the custom name, or else the item's id */
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : class_2561.method_30163(item.toString());
    }

    /** getComponents */
    public class_9323 method_57353() {
        return components;
    }

    /** get */
    public <T> T method_57824(class_9331<? extends T> type) {
        return components.method_57829(type);
    }

    /** set: returns the value it replaced */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.values.put(type, value);
    }

    /** remove: returns the value it removed */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.values.remove(type);
    }

    /** isEmpty: an empty slot holds air */
    public boolean method_7960() {
        // Only air counts as empty here, while Minecraft also treats a count of zero or less as
        // empty.
        return item == class_1802.field_8162;
    }
}
