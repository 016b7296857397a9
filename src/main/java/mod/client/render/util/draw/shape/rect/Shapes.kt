/*
 * Wraps rectangle drawing for the GUI. drawRectangle hands the corners to QuadRenderer along with
 * the context's current matrices, drawOutline builds a frame from four rectangles, and drawBlur
 * fills its box with the tint colour. Colours are ARGB ints, and the alpha test reads the top
 * byte, so 0x00FFFFFF draws nothing while 0x01000000 draws.
 */
package mod.client.render.util.draw.shape.rect

import net.minecraft.class_332
import render.client.gui.draw.shape.quad.QuadRenderer

/** Fills the rectangle between two corners with an ARGB colour; a fully transparent one is skipped. */
fun class_332.drawRectangle(x: Double, y: Double, x2: Double, y2: Double, z: Double = 0.0, color: Int) {
    if (color ushr 24 != 0) QuadRenderer.drawQuad(method_51448(), x, y, x2, y2, z, color)
}

/** A frame of [width] inside the box; corners are drawn square. */
fun class_332.drawOutline(x: Double, y: Double, w: Double, h: Double, z: Double, width: Double, radius: Int, color: Int) {
    // The top and bottom bands span the full width and the sides fit between them, so no corner is
    // drawn twice. A 10×6 box with width 1 gives bands of 10×1 at top and bottom and sides of 1×4.
    drawRectangle(x, y, x + w, y + width, z, color)
    drawRectangle(x, y + h - width, x + w, y + h, z, color)
    drawRectangle(x, y + width, x + width, y + h - width, z, color)
    drawRectangle(x + w - width, y + width, x + w, y + h - width, z, color)
}

/** The stand-in has no blur shader: the box gets the tint drawn over what is behind it. */
fun drawBlur(ctx: class_332, x: Double, y: Double, w: Double, h: Double, offsetX: Double, offsetY: Double, flags: Int, color: Int) =
    ctx.drawRectangle(x, y, x + w, y + h, color = color)

/** Round all four corners. */
fun defaultFlags() = 0b1111

object FlagBits {
    /**
     * The call is package-qualified so that it reaches the top-level function; an unqualified call
     * would resolve to this member and call itself.
     */
    fun defaultFlags() = mod.client.render.util.draw.shape.rect.defaultFlags()
}
