// Stand-in for Minecraft's DefaultClientResourcePackProvider.
package net.minecraft;

public class class_1065 extends class_7678 {
}
