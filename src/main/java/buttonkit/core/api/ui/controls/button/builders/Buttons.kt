/*
 * Builds a solid, theme-coloured button node around a text label that posts a ClickEvent to itself
 * when clicked.
 */
package buttonkit.core.api.ui.controls.button.builders

import input.events.mouse.click.ClickEvent
import mod.client.render.node.base.core.Node
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.style.style
import mod.client.render.node.widget.text
import ui.math.vec
import ui.theme.Colors

object Buttons {
    /** A button labelled [text]: a click on it posts a [ClickEvent] to it. */
    fun button(text: String, block: Node.() -> Unit = {}): Node = SolidNode().apply {
        val label = addChild(text(text) { position = vec(4.0, 3.0) })
        // This adds twice the label's 4,3 offset, so the margin is equal on both sides: a 40×9
        // label gives a 48×15 button.
        size = label.size + vec(8.0, 6.0)
        color = Colors.secondary
        style { click { post(ClickEvent()) } }
        block()
    }
}
