// Stand-in for Minecraft's ResourcePackPosition: whether a pack is required, where it goes, and whether it stays there.
package net.minecraft;

public record class_9225(boolean required, class_3288.class_3289 defaultPosition, boolean fixedPosition) {
}
