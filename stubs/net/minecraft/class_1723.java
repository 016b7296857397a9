// Stand-in for Minecraft's PlayerScreenHandler: the slots of the player's own inventory screen.
package net.minecraft;

public class class_1723 extends class_1703 {
}
