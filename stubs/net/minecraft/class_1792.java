// Stand-in for Minecraft's Item: an item type, known by its id in the item registry.
package net.minecraft;

public class class_1792 {
    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).toString();
    }
}
