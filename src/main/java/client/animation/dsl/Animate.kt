/*
 * Builds animations: each entry point sets up an AnimationContext for a node, runs the caller's
 * block on it, clears the context and registers it with AnimationManager, returning the Animation.
 */
package client.animation.dsl

import motion.context.builder.scope.impl.AnimationContext
import mod.client.render.node.animation.Animation
import kotlin.time.Duration
import mod.client.render.node.base.core.AnimationNode
import animator.client.animation.AnimationManager
import util.animation.easing.Easing

/**
 * Targets AnimationManager.RootAnimationNode; the block gets no node argument.
 */
fun animate(
    id: String,
    duration: Duration,
    easing: (Double) -> Double = Easing.defaultEasing(),
    context: AnimationContext<AnimationNode>.() -> Unit
) = animateWithNode<AnimationNode>(id, AnimationManager.RootAnimationNode, duration, easing) { context() };

fun <T : AnimationNode> animateWithNode(
    id: String,
    node: T,
    duration: Duration,
    easing: (Double) -> Double = Easing.defaultEasing(),
    context: AnimationContext<T>.(T) -> Unit
) : Animation<T> {

    val animationContext = AnimationContext.setup(id, node, duration, easing);

    // The block receives the context as receiver and the node as argument.
    context(animationContext, node);

    // Skipped if the block throws, since nothing catches here.
    AnimationContext.clear();
    // Unchecked cast from the register result.
    return AnimationManager.register(animationContext) as Animation<T>;
}

fun AnimationNode.animate(
    id: String,
    duration: Duration,
    easing: (Double) -> Double = Easing.defaultEasing(),
    context: AnimationContext<AnimationNode>.(AnimationNode) -> Unit
) = animateWithNode(id, this, duration, easing, context);
