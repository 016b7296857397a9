/*
 * revert does nothing by default, so only constraints with something to undo need to override it.
 */
package mod.client.render.constraint

import mod.client.render.node.base.core.Node

/** A rule a node keeps: applied when attached and on each update, reverted when removed. */
interface Constraint {
    fun apply(node: Node)
    fun revert(node: Node) {}
}
