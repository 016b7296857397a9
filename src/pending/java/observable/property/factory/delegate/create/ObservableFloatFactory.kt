package observable.property.factory.delegate.create

import animations.client.render.animation.registry.property.provider.AnimationRegistry

import kotlin.reflect.KMutableProperty0

import tree.node.graph.structure.element.base.Node

import unnamed.Marker

/**
 * Create an animatable property from a delegated property, using the animation registry.
 * @see AnimationRegistry
 */
@Marker
fun fromProperty(node: Node, delegate: KMutableProperty0<*>) = with(AnimationRegistry) {
    node[delegate]
}

/**
 * Create an animatable property from a value.
 * Uses the animation registry.
 */
@Marker
fun <T> fromValue(node: Node, value: T) = with(AnimationRegistry) {
    // value!! throws on null, because the runtime class of value is needed to create the property.
    node.createFromValue(value!!::class, value)
}
