/*
 * Draws a horizontal progress bar: first a background rectangle over the node's full size, then a
 * fill rectangle whose width is the size times progress. The progress function builds one bar and
 * configures it.
 */
package progressui.components.bars.widgets.display.bar

import app.color2.Color
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332

/** A bar over its width: the background, and the fill up to [progress] (0..1). */
class ProgressBar(val colors: ColorData) : SolidNode() {
    var progress = 0.0

    @JvmName("changeProgress") fun setProgress(value: Double) {
        // Clamped so the fill never spills past the bar: 1.4 becomes 1.0 and -0.2 becomes 0.0.
        progress = value.coerceIn(0.0, 1.0)
    }

    fun setShown(shown: Boolean) {
        isVisible = shown
    }

    override fun doRender(ctx: class_332, delta: Float) {
        ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = colors.background.toArgb())
        // With a width of 80 and progress 0.25 the fill is 20 wide; at 0 only the background is
        // drawn.
        if (progress > 0) ctx.drawRectangle(0.0, 0.0, size.x * progress, size.y, color = colors.fill.toArgb())
    }

    data class ColorData(val fill: Color, val background: Color)
}

fun progress(colors: ProgressBar.ColorData, block: ProgressBar.() -> Unit = {}) = ProgressBar(colors).apply(block)
