// Stand-in for Minecraft's RenderTickCounter: the host draws whole frames.
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    /** getTickDelta(ignoreFreeze) */
    float method_60637(boolean ignoreFreeze);
}
