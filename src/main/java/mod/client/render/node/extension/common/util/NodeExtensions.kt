package mod.client.render.node.extension.common.util

import mod.client.render.constraint.Constraint
import mod.client.render.node.base.core.Node
import graph.tree.nodes.events.routing.handlers.node.EventNode as NodeEventDispatcher
import mod.constraint.lambda.LambdaConstraint

/** Removes the constraint and reverts it, if it was attached to this node. */
fun Node.removeConstraint(constraint: Constraint) {
    // Reverts only what was actually attached, so each revert pairs with an earlier apply.
    if (constraints.remove(constraint)) {
        constraint.revert(this)
    }
}

/** Event dispatcher of this node, typed to the node's own type. */
@Suppress("UNCHECKED_CAST")
inline fun <N : Node> N.dispatcher(): NodeEventDispatcher<N> =
    eventDispatcher as NodeEventDispatcher<N>

/** Creates a plain node and configures it with the block. */
fun node(block: Node.() -> Unit): Node {
    val node = Node()
    node.block()
    return node
}

/** Attaches the constraint and applies it, unless it is already attached. */
fun Node.addConstraint(constraint: Constraint) {
    // Applies only when add reports a new entry, so an attached constraint is never applied twice.
    if (constraints.add(constraint)) {
        constraint.apply(this)
    }
}

/** Runs the block on this node's typed event dispatcher. */
inline fun <N : Node> N.events(block: NodeEventDispatcher<N>.() -> Unit) {
    // The dispatcher cast is unchecked at runtime because of type erasure.
    dispatcher().block()
}

/** Attaches a constraint built from the block and returns it. */
fun <N : Node> N.constraint(block: N.() -> Unit): LambdaConstraint<N> {
    val constraint = LambdaConstraint(block)
    addConstraint(constraint)
    return constraint
}
