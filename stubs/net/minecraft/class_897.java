// Stand-in for Minecraft's EntityRenderer, which draws an entity's name label (a mixin target only).
package net.minecraft;

public class class_897 {
}
