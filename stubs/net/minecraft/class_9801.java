// Stand-in for Minecraft's BuiltBuffer: the quads of a finished buffer.
package net.minecraft;

public record class_9801(class_287 buffer) {
}
