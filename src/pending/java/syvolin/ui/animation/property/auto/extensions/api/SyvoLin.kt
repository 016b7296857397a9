package syvolin.ui.animation.property.auto.extensions.api

import animatedhost.ui.animation.property.host.animated.core.AnimatedHost
import animationlookup.ui.animation.property.lookup.host.getAnimationHost
import easings.animation.curves.Easings
import kotlin.reflect.KMutableProperty0

/**
 * Enables the animation of the property on its animation host, if one is found.
 * @param id The id of the animation. Default is the name of the property.
 * @param duration The duration of the animation.
 * @param easing The easing of the animation. The default is [Easings.linear].
 */
@Deprecated("Not working with obfuscation")
fun KMutableProperty0<*>.syvoLin(
    id: String = name,
    duration: Long,
    easing: (Float) -> Float = Easings.linear()
) {
    (getAnimationHost(this) as AnimatedHost?)
        ?.enableAnimation(id, duration, easing)
}
