/*
 * Each instance creates its own text node and registers it with OverlayHandler during
 * construction. The two setters write straight through to that node.
 */
package hudtext.elements.base

import mod.client.render.node.widget.TextNode
import overlay.client.hud.screen.handler.OverlayHandler

/** A line of text on the HUD overlay, drawn while visible. */
open class TextHudElement {
    private val node = TextNode().also { OverlayHandler.register(it) }

    fun setVisible(visible: Boolean) {
        node.visible = visible
    }

    fun setText(text: String) {
        node.text = text
    }
}
