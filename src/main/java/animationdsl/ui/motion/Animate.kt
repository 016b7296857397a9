package animationdsl.ui.motion

import client.animation.dsl.animate
import mod.client.render.node.base.core.AnimationNode
import motion.context.builder.scope.impl.AnimationContext
import kotlin.time.Duration

/** `animate(node, id, duration) { }`: animates the node's properties set in the block. */
fun animate(node: AnimationNode, id: String, duration: Duration, block: AnimationContext<AnimationNode>.(AnimationNode) -> Unit) =
    node.animate(id, duration, context = block)
