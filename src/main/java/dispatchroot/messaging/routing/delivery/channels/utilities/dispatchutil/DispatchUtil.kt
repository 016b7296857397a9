/*
 * Wraps the dispatcher() extension as a function on an object, keeping the node's type parameter
 * in the result.
 */
package dispatchroot.messaging.routing.delivery.channels.utilities.dispatchutil

import mod.client.render.node.base.core.Node
import mod.client.render.node.extension.common.util.dispatcher

/** `DispatchUtil.dispatcherOf(node)`: the node's event dispatcher, typed to the node. */
object DispatchUtil {
    fun <N : Node> dispatcherOf(node: N) = node.dispatcher()
}
