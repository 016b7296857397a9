// Stand-in for Minecraft's Scoreboard, which the in-game HUD hands to the tab list's render; it holds nothing.
package net.minecraft;

public class class_269 {
}
