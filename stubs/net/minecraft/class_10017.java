// Stand-in for Minecraft's EntityRenderState: what an entity is drawn from in one frame.
package net.minecraft;

public class class_10017 {
}
