/*
 * Adds a RenderEvent rule that frames the node just outside its box, reading size and color at
 * every frame. With size 20×10 and thickness 1, the outer box spans −1 to 21 by −1 to 11, and
 * since drawOutline draws inward the node's box stays uncovered.
 */
package mod.client.render.node.modifier

import app.color2.Color
import mod.client.render.node.base.core.Node
import mod.client.render.node.rule.BaseElement
import mod.client.render.util.draw.shape.rect.drawOutline
import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent

/** Draws a frame of [thickness] around the node's box, in [color] as it is at each frame. */
class OutlineModifier<N : Node>(var color: Color, val thickness: Double = 1.0) : BaseElement<N>() {
    init {
        register<RenderEvent> {
            it.context.drawOutline(-thickness, -thickness, size.x + 2 * thickness, size.y + 2 * thickness, 0.0, thickness, 0, color.toArgb())
        }
    }
}
