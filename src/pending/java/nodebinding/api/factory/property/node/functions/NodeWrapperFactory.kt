package nodebinding.api.factory.property.node.functions

import nodeproperty.core.bound.model.property.NodeBoundProperty
import nodetree.core.model.node.graph.types.Node
import unnamed.Marker

/**
 * Wraps node and value together; T is inferred from the value argument.
 */
@Marker fun <T> createNodeWrapper(node: Node, value: T) = NodeBoundProperty(node, value)
