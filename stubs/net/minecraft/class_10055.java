// Stand-in for Minecraft's PlayerEntityRenderState: what a player is drawn from in one frame.
package net.minecraft;

public class class_10055 extends class_10017 {
    /** id: the player entity's id */
    public int field_53528;
    /** nameLabelPos: where the name label goes, relative to the player; null when it shows none */
    public class_243 field_53338;
}
