/*
 * Turns a node factory into a settings entry; create runs every time an element is made.
 */
package options.entry.dsl

import config.api.entry.ConfigEntry
import mod.client.render.node.base.core.Node

/** An item of a settings row that shows the node [create] makes. */
fun component(create: () -> Node): ConfigEntry = object : ConfigEntry {
    override fun createElement() = create()
}
