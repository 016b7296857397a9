// Stand-in for Minecraft's NbtCompound: the data a block entity reads.
package net.minecraft;

public class class_2487 {
}
