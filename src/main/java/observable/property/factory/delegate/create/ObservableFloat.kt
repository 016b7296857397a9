/*
 * Makes animated float properties tied to a node, passing the Float class along with the node and
 * the start value.
 */
package observable.property.factory.delegate.create

import mod.client.render.node.base.core.Node
import ui.scene.graph.node.property.delegate.animated.AnimatedNodeProperty

/** `var x: Float by ObservableFloatFactory.observableFloat(node, 0f)`: a float of the node that `animate` can move. */
object ObservableFloatFactory {
    fun observableFloat(node: Node, initial: Float) = AnimatedNodeProperty(Float::class, node, initial)
}
