/*
 * A node layout that adds a list of nodes in order. It reports itself as due for a refresh only
 * while it is both visible and attached to a parent.
 */
package ui.widgets.layout.containers.base.nodes.core

import layouts.core.ui.render.box.node.flow.NodeLayout
import mod.client.render.node.base.core.Node

/** A column of rows that its feature rebuilds while it is shown. */
open class Layout : NodeLayout() {
    /** The refresh due now: this panel while it is shown, else none. */
    fun pendingRefresh(): Layout? = takeIf { isVisible && parent != null }

    fun addAll(nodes: List<Node>) = nodes.forEach { addChild(it) }
}
