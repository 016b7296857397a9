package syvolin.ui.animation.property.auto.extensions.api

import ui.scene.graph.node.property.delegate.animated.AnimatedNodeProperty as AnimatedHost
import animationlookup.ui.animation.property.lookup.host.getAnimationHost
import util.animation.easing.Easing as Easings
import kotlin.reflect.KMutableProperty0
import kotlin.time.Duration

/**
 * Enables the animation of the property on its animation host, if one is found.
 * @param id The id of the animation. Default is the name of the property.
 * @param duration The duration of the animation.
 * @param easing The easing of the animation. The default is [Easings.linear].
 */
@Deprecated("Not working with obfuscation")
fun KMutableProperty0<*>.enableAnimation(
    id: String = name,
    duration: Duration,
    easing: (Double) -> Double = Easings.linear
) {
    (getAnimationHost(this) as AnimatedHost<*>?)
        ?.enableAnimation(id, duration, easing)
}
