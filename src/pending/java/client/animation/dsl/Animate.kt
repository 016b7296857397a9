package client.animation.dsl

import client.animation.engine.context.impl.AnimationContext
import client.animation.engine.api.model.Animation
import client.animation.engine.scene.node.base.AnimationNode
import client.animation.tree.AnimationTree
import client.animation.easing.Easing

/**
 * Builds on the root node; the block does not receive the node.
 */
fun animate(
    id: String,
    duration: Long,
    easing: (Float) -> Float = Easing.defaultEasing(),
    context: AnimationContext.() -> Unit
) = animateWithNode(id, AnimationTree.RootAnimationNode, duration, easing) { context() };

fun <T : AnimationNode> animateWithNode(
    id: String,
    node: T,
    duration: Long,
    easing: (Float) -> Float = Easing.defaultEasing(),
    context: AnimationContext.(T) -> Unit
) : Animation {

    val animationContext = AnimationContext.create(id, node, duration, easing);

    context(animationContext, node);

    // Runs only if the block returns normally; a thrown exception skips the clear.
    AnimationContext.clearCurrent();
    return AnimationTree.create(animationContext);
}

/**
 * Uses this node as the animation target.
 */
fun AnimationNode.animate(
    id: String,
    duration: Long,
    easing: (Float) -> Float = Easing.defaultEasing(),
    context: AnimationContext.(AnimationNode) -> Unit
) = animateWithNode(id, this, duration, easing, context);
