// Stand-in for Minecraft's ResourcePackCompatibility.
package net.minecraft;

/**
 * Only this value exists here; Minecraft also has too-old and too-new.
 */
public enum class_3281 {
    /** COMPATIBLE */
    field_14224
}
