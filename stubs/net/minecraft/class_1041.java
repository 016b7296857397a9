// Stand-in for the game window: 1920x1080 pixels at GUI scale 4 (480x270) until the host resizes it.
package net.minecraft;

public class class_1041 {
    private int scaledWidth = 480;
    private int scaledHeight = 270;
    private double scaleFactor = 4;
    private int width = 1920;
    private int height = 1080;

    /** The window is resized to width x height pixels: the scale the game picks for it (GUI scale auto) is set. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        method_15997(method_4476(0, false));
    }

    /** calculateScaleFactor(guiScale, forceUnicodeFont): the largest that leaves at least 320x240 */
    public int method_4476(int guiScale, boolean forceUnicodeFont) {
        int scale = 1;
        while (scale != guiScale && scale < width && scale < height && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        // forceUnicodeFont is ignored here, unlike Minecraft, which bumps an odd scale up to the
        // next even one when it is true.
        return scale;
    }

    /** setScaleFactor */
    public void method_15997(double scaleFactor) {
        this.scaleFactor = scaleFactor;
        scaledWidth = (int) Math.ceil(width / scaleFactor);
        scaledHeight = (int) Math.ceil(height / scaleFactor);
    }

    /** getScaledWidth / getScaledHeight */
    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }

    /** getFramebufferWidth / getFramebufferHeight */
    public int method_4489() { return width; }
    public int method_4506() { return height; }

    /** getWidth / getHeight: the window in pixels */
    public int method_4480() { return method_4489(); }
    public int method_4507() { return method_4506(); }

    /** getScaleFactor */
    public double method_4495() { return scaleFactor; }
}
