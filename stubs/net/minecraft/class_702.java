// Stand-in for Minecraft's ParticleManager, which spawns block-break particles (a mixin target only).
package net.minecraft;

public class class_702 {
}
