// Stand-in for Minecraft's AbstractClientPlayerEntity: another player as the client sees them.
package net.minecraft;

public class class_742 extends class_1309 {
}
