// Stand-in for the game window: a fixed scaled size of 480x270 (a 1920x1080 window at GUI scale 4).
package net.minecraft;

public class class_1041 {
    private int scaledWidth = 480;
    private int scaledHeight = 270;
    private double scaleFactor = 4;

    /** getScaledWidth / getScaledHeight */
    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }

    /** getFramebufferWidth / getFramebufferHeight */
    public int method_4489() { return (int) (scaledWidth * scaleFactor); }
    public int method_4506() { return (int) (scaledHeight * scaleFactor); }

    /** getWidth / getHeight: the window in pixels */
    public int method_4480() { return method_4489(); }
    public int method_4507() { return method_4506(); }

    /** getScaleFactor */
    public double method_4495() { return scaleFactor; }
}
