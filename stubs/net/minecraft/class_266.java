// Stand-in for Minecraft's ScoreboardObjective, the objective that the tab list's render may show beside the names;
// the stand-in HUD hands it none.
package net.minecraft;

public class class_266 {
}
