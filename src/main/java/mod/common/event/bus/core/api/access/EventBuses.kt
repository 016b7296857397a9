/*
 * Reaches a node's own EventNode through an object: of and events both return Node.events(), not a
 * shared bus.
 */
package mod.common.event.bus.core.api.access

import mod.client.render.node.base.core.Node
import mod.client.render.node.style.events

/** `EventBuses.of(node)`: the node's own event dispatcher. */
object EventBuses {
    fun of(node: Node) = node.events()
    fun events(node: Node) = of(node)
}
