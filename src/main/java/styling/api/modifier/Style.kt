/*
 * Registers click and hover handlers on a Texture, and runs each block with the texture as its
 * receiver.
 */
package styling.api.modifier

import graphics.element.image.texture.Texture
import mod.client.render.node.style.style

/** Styles of the settings menu's nodes. */
object Style {
    /** The click and hover handlers of an icon. */
    class Modifier(val node: Texture) {
        fun onClick(block: Texture.() -> Unit) = node.style { click { block() } }
        /**
         * Hovering in and hovering out are separate handlers, so each needs its own block.
         */
        fun onHoverIn(block: Texture.() -> Unit) = node.style { hoverIn { block() } }
        fun onHoverOut(block: Texture.() -> Unit) = node.style { hoverOut { block() } }
    }
}
