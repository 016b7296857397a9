// Stand-in for Minecraft's OrderedText: text handed out one code point at a time.
package net.minecraft;

public interface class_5481 {
    boolean accept(class_5224 visitor);
}
