// Stand-in for Minecraft's CharacterVisitor: gets each code point of an ordered text with its style; false stops the visit.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    boolean accept(int index, class_2583 style, int codePoint);
}
