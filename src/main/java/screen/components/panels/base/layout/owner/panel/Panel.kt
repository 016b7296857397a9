/*
 * Aliases Node as Panel and adds a setter for its visibility.
 */
package screen.components.panels.base.layout.owner.panel

import mod.client.render.node.base.core.Node

/** A HUD widget's node, drawn while its widget is bound to the HUD. */
typealias Panel = Node

fun Panel.setRendered(rendered: Boolean) {
    visible = rendered
}
