// Stand-in for Minecraft's InGameOverlayRenderer, which draws the fire overlay (a mixin target only).
package net.minecraft;

public class class_4603 {
}
