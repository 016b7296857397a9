// Stand-in for Minecraft's Mouse: where the host's last click was, in window pixels.
package net.minecraft;

import host.GameHost;

public class class_312 {
    /** getX / getY */
    public double method_1603() { return GameHost.mouseX() * class_310.method_1551().method_22683().method_4495(); }
    public double method_1604() { return GameHost.mouseY() * class_310.method_1551().method_22683().method_4495(); }
}
