// Stand-in for Minecraft's ChatHudLine (a received message) and its Visible line.
package net.minecraft;

/**
 * Minecraft's line also holds its creation tick, signature and tag.
 */
public record class_303(class_2561 comp_893) {
    /** Visible: a line as the chat HUD draws it */
    public record class_7590(class_5481 comp_896) {
    }
}
