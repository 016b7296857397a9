/*
 * Collects the settings for one node animation (timing, easing, callbacks and property targets)
 * and turns them into an Animation, whose start time is taken when createAnimation runs. The
 * companion keeps at most one context per thread. setup registers a new one and throws if one is
 * still registered, so each setup needs a matching clear before the next. activeContext lets other
 * code find the context being built.
 */
package motion.context.builder.scope.impl

import animator.client.animation.AnimationManager as Animator

import animation.transitions.runtime.Transition as AnimationTarget

import kotlin.time.Clock
import kotlin.time.Duration

import mod.client.render.node.animation.Animation

import mod.client.render.node.animation.AnimatableProperty

import mod.client.render.node.base.core.Node

import util.animation.easing.Easing

import unnamed.Marker

data class AnimationContext<N : Node>(
    val id: String,
    val node: N,
    val duration: Duration,
    var easing: (Double) -> Double = Easing.defaultEasing(),
    var tickHandler: ((Animation<N>) -> Unit)? = null,
    var finishHandler: ((Animation<N>) -> Unit)? = null,
    var stopHandler: ((Animation<N>) -> Unit)? = null,
    var thenHandler: ((Animation<*>) -> Animation<*>)? = null,
    val targets: MutableList<AnimationTarget<*>> = mutableListOf()
) {
    /**
     * manager is not read here, and the clock is read at this call rather than at setup.
     */
    @Marker
    fun createAnimation(manager: Animator): Animation<N> = Animation(
        id = id,
        node = node,
        startTime = Clock.System.now(),
        duration = duration,
        easing = easing,
        targets = targets,
        tickHandler = tickHandler,
        finishHandler = finishHandler,
        stopHandler = stopHandler,
        thenHandler = thenHandler
    )

    /** Runs on each tick of the animation. */
    fun onUpdate(block: (Animation<N>) -> Unit) { tickHandler = block }

    /**
     * Replaces any earlier finish handler, so only the last block set is kept.
     */
    fun onFinish(block: (Animation<N>) -> Unit) { finishHandler = block }

    @Marker
    fun addTarget(owner: AnimatableProperty, property: AnimatableProperty, from: Any?, to: Any?) {
        targets.add(AnimationTarget(property, from, to))
    }

    companion object {
        // Context being set up on the current thread, if any
        private val current: ThreadLocal<AnimationContext<*>> = ThreadLocal()

        @Marker
        fun <N : Node> setup(
            id: String,
            node: N,
            duration: Duration,
            easing: (Double) -> Double = Easing.defaultEasing()
        ): AnimationContext<N> {
            // A second setup on the same thread without clear throws rather than replacing the
            // registered context.
            if (current.get() != null) {
                throw IllegalStateException("Animation context is already setup")
            }

            val animationContext = AnimationContext<N>(
                id = id,
                node = node,
                duration = duration,
                easing = easing
            )
            current.set(animationContext)
            return animationContext
        }

        @Marker
        fun clear() {
            // Must follow every setup, even one whose build fails, or the next setup on this
            // thread throws.
            current.remove()
        }

        @Marker
        fun activeContext(): AnimationContext<*>? {
            return current.get()
        }
    }
}
