/*
 * Lets a block with a node receiver serve as a constraint that runs the block on each node it is
 * applied to.
 */
package mod.constraint.lambda

import mod.client.render.constraint.Constraint
import mod.client.render.node.base.core.Node

class LambdaConstraint<N : Node>(val block: N.() -> Unit) : Constraint {
    @Suppress("UNCHECKED_CAST")
    override fun apply(node: Node) = (node as N).block()
}
