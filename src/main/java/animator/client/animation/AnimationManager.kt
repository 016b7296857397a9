/*
 * Runs timed animations for nodes on a background daemon thread. register stores each animation
 * under its node and id. tickLoop repeatedly calls tick, which advances every stored animation
 * through updateAnimation. Once an animation reports done, tick removes it and fires its callbacks
 * through dispatch. Both map levels are ConcurrentHashMaps, so other threads can register while
 * the animation thread iterates.
 */
package animator.client.animation

import motion.context.builder.scope.impl.AnimationContext

import core.shared.util.logging.createLogger

import core.api.access.minecraft.wrapper.bridge.instance.ClientHolder

import mod.client.render.node.event.ClientInitEvent

import mod.client.render.node.animation.Animation

import mod.client.render.node.base.core.AnimationNode

import kotlin.concurrent.thread
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import unnamed.Marker

import java.util.concurrent.ConcurrentHashMap

@Marker
object AnimationManager {
    @OptIn(ExperimentalTime::class)
    fun updateAnimation(now: Instant, animation: Animation<*>): Boolean {
        if (animation.state == Animation.State.STOPPED) return true
        // Elapsed time over duration, clamped: started 250 ms ago with a 1 s duration gives 0.25,
        // and anything past the end gives 1.0.
        val progress = ((now - animation.startTime) / animation.duration).coerceIn(0.0, 1.0)
        animation.progress = progress
        val easedProgress = animation.easing(progress)
        for (transition in animation.targets) {
            transition.update(easedProgress)
        }
        // This runs before the finish check, so the last onUpdate sees progress 1.0 while state is
        // not yet FINISHED.
        animation.onUpdate?.invoke(animation)
        if (progress < 1.0) return false
        animation.state = Animation.State.FINISHED
        return true
    }

    fun startThread(unused: ClientInitEvent) {
        // The thread is a daemon, so it does not keep the JVM alive.
        thread(isDaemon = true, name = "Animation-Thread", block = ::tickLoop)
    }

    @OptIn(ExperimentalTime::class)
    fun tick() {
        val now = Clock.System.now()
        for ((nodeId, animations) in animations) {
            for (animation in animations.values) {
                val removed = updateAnimation(now, animation)
                if (removed) {
                    // This removes only if the id still maps to this instance, so a replacement
                    // registered during the tick is kept.
                    animations.remove(animation.id, animation)
                    dispatch(animation)
                }
            }
            // Empty per-node maps are dropped so nodes with no animations do not stay in the outer
            // map.
            if (animations.isEmpty()) {
                this.animations.remove(nodeId)
            }
        }
    }

    fun dispatch(animation: Animation<*>) {
        animation.onStop?.invoke(animation)
        // Stopped animations get only onStop; onFinish and onComplete fire only for ones that ran
        // to the end.
        if (animation.state == Animation.State.FINISHED) {
            animation.onFinish?.invoke(animation)
            animation.onComplete?.invoke(animation)
        }
    }

    fun register(context: AnimationContext<*>): Animation<*> {
        val animation = context.createAnimation(this)
        val nodeId = context.node
        // An animation with the same id on this node is replaced. The old one gets one onStop
        // call.
        val replaced = animations.getOrPut(nodeId) { ConcurrentHashMap() }.put(context.id, animation) ?: return animation
        // The replaced animation bypasses dispatch, so its onFinish and onComplete are never
        // called here.
        replaced.onStop?.invoke(replaced)
        if (replaced.state == Animation.State.STOPPED) return animation
        return animation
    }

    val animations: MutableMap<AnimationNode, MutableMap<String, Animation<*>>> = ConcurrentHashMap()

    val logger = createLogger()

    data object RootAnimationNode : AnimationNode()

    private fun tickLoop() {
        while (true) {
            try {
                tick()
                // The rate comes from method_47599, clamped to 10..200, or 10 without a client; 20
                // gives a 50 ms sleep.
                val tps = ClientHolder.client()?.method_47599()?.coerceIn(10, 200) ?: 10
                val delayMs = 1000.0 / tps
                Thread.sleep(delayMs.toLong())
            } catch (t: Throwable) {
                logger.error("Error ticking animations", t)
                // Other errors are logged and the loop keeps running.
                if (t is InterruptedException) break
            }
        }
    }
}
