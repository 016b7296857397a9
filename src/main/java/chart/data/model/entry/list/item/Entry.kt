/*
 * Plain data for one chart card, where each Item wraps the nodes that one item shows.
 */
package chart.data.model.entry.list.item

import mod.client.render.node.base.core.Node

/** A chart card: its name, a title under it (blank for none) and its items' value nodes. */
data class Entry(val name: String, val title: String, val items: List<Item>) {
    data class Item(val values: List<Node>)
}
