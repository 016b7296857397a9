/*
 * Pairs a node with a value by passing both straight to NodeBoundProperty.
 */
package nodebinding.api.factory.property.node.functions

import mod.client.render.node.animation.NodeBoundProperty
import mod.client.render.node.base.core.Node
import unnamed.Marker

@Marker fun <T> createNodeWrapper(node: Node, value: T) = NodeBoundProperty(node, value)
