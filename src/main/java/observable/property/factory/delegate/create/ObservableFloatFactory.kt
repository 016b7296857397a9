package observable.property.factory.delegate.create

import animations.client.render.animation.registry.property.provider.AnimationRegistry

import kotlin.reflect.KMutableProperty0

import mod.client.render.node.base.core.Node

import unnamed.Marker

/**
 * Create an animatable property from a delegated property, using the animation registry.
 * @see AnimationRegistry
 */
@Marker
fun fromProperty(node: Node, delegate: KMutableProperty0<*>) = with(AnimationRegistry) {
    provide(node, delegate as KMutableProperty0<Any>)
}

/**
 * Create an animatable property from a value.
 * Uses the animation registry.
 */
@Marker
fun <T> fromValue(node: Node, value: T) = with(AnimationRegistry) {
    // value!! throws on null, because the runtime class of value is needed to create the property.
    create(node, value!!::class, value)
}
