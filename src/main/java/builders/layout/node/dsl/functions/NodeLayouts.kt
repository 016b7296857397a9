/*
 * Creates a new NodeLayout, runs the caller's configuration block on it once, and returns that
 * same configured instance.
 */
package builders.layout.node.dsl.functions

import layouts.core.ui.render.box.node.flow.NodeLayout

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * NodeLayout builder
 */
@OptIn(ExperimentalContracts::class)
inline fun nodeLayout(block: NodeLayout.() -> Unit): NodeLayout {
    // Promising exactly one in-place call lets callers initialize captured vals inside the block.
    contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
    return NodeLayout().apply(block)
}
