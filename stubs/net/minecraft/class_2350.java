// Stand-in for Minecraft's Direction: the side of a block being broken.
package net.minecraft;

public enum class_2350 {
}
