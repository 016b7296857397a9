/*
 * Forwards text creation with a builder block to the HUD's text builder.
 */
package torvevo.widgets.text.builders.nodes.labels.factory

import hud.elements.text.TextElement

object TextNodes {
    fun text(text: String, block: TextElement.() -> Unit) = hud.elements.text.text(text, block)
}
