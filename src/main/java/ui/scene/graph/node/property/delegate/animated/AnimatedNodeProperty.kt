/*
 * Lets a node-bound property animate its assignments. Once enableAnimation has stored an id,
 * duration and easing, setValue wraps updateValue in node.animate, so the active AnimationContext
 * records a target from currentValue to the new value. Before that, assignments go to the parent's
 * setValue.
 */
package ui.scene.graph.node.property.delegate.animated

import motion.context.builder.scope.impl.AnimationContext

import client.animation.dsl.animate

import kotlin.reflect.KProperty
import kotlin.time.Duration

import mod.client.render.node.animation.PropertyType

import mod.client.render.node.animation.NodeBoundProperty

import mod.client.render.node.base.core.Node

import util.animation.easing.Easing

class AnimatedNodeProperty<T>(
    val type: PropertyType<T>,
    node: Node,
    initialValue: T
) : NodeBoundProperty<T>(node, initialValue) {

    /**
     * Unset until enableAnimation runs; setValue tests isInitialized first, since reading it
     * earlier would throw.
     */
    lateinit var animation: AnimationData

    // Inside an animation context the change is animated, otherwise the value is applied directly.
    override fun updateValue(value: T) {
        val context = AnimationContext.activeContext() ?: run {
            applyValue(value)
            return
        }
        context.addTarget(this, this, currentValue, value)
    }

    /**
     * Calling this again replaces the earlier animation settings.
     */
    fun enableAnimation(id: String, duration: Duration, easing: (Double) -> Double = Easing.linear) {
        animation = AnimationData(id, duration, easing)
    }

    override fun setValue(node: Node, property: KProperty<*>, value: T) {
        if (this::animation.isInitialized) {
            node.animate(animation.id, animation.duration, animation.easing) { updateValue(value) }
        } else super.setValue(node, property, value)
    }

    data class AnimationData(val id: String, val duration: Duration, val easing: (Double) -> Double)
}
