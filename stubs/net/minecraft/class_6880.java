// Stand-in for Minecraft's RegistryEntry: a registered value.
package net.minecraft;

public record class_6880<T>(T value) {
    /** value */
    public T comp_349() {
        return value;
    }
}
