// Stand-in for Minecraft's Style: the stand-in text keeps its styling as colour codes, so a style carries nothing.
package net.minecraft;

public class class_2583 {
}
