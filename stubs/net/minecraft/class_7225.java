// Stand-in for Minecraft's RegistryWrapper, and its WrapperLookup that block entities read their data with.
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup */
    interface class_7874 {
    }
}
