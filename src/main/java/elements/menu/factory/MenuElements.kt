/*
 * Adapts a node factory into a ConfigEntry. The block runs on every createElement call, so each
 * call gets whatever node the block builds then.
 */
package elements.menu.factory

import config.api.entry.ConfigEntry
import mod.client.render.node.base.core.Node

/** Items of a settings row that are plain elements. */
object MenuElements {
    /** An item that shows the element [block] makes. */
    fun component(block: () -> Node): ConfigEntry = object : ConfigEntry {
        override fun createElement() = block()
    }
}
