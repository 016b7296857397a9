/*
 * Builds column nodes through the vertical DSL, where unary plus adds a node as a child. update
 * sets a scissor the size of the box only while clipping is on. doRender paints the background
 * first and then the border.
 */
package layout.node.box.vertical.builder

import app.color2.Color
import layouts.core.ui.render.box.node.flow.NodeLayout
import mod.client.render.node.base.core.Node
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332
import render.gui.layout.clip.state.Scissor

/** A column on a [background] with a [border] line around it; with [clipping], children draw only inside it. */
class Box : NodeLayout() {
    var background: Color? = null
    var border: Color? = null
    var clipping = false

    override fun update() {
        super.update()
        parentScissor = if (clipping) Scissor(size = size) else null
    }

    operator fun Node.unaryPlus() = this@Box.addChild(this)

    override fun doRender(ctx: class_332, delta: Float) {
        background?.let { ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = it.toArgb()) }
        border?.let {
            // Only two one-pixel strips are drawn, one above the top edge and one under the
            // bottom, each from x −1 to size.x + 1. A 100×40 box gets strips at y −1..0 and
            // 40..41, with no side lines.
            ctx.drawRectangle(-1.0, -1.0, size.x + 1, 0.0, color = it.toArgb())
            ctx.drawRectangle(-1.0, size.y, size.x + 1, size.y + 1, color = it.toArgb())
        }
    }
}

fun vertical(block: Box.() -> Unit) = Box().apply(block)
