// Stand-in for Minecraft's SilverfishEntity: a living entity of that type.
package net.minecraft;

public class class_1614 extends class_1309 {
}
