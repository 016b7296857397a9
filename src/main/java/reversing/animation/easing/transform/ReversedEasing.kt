package reversing.animation.easing.transform

import easings.animation.api.easing.function.EasingFunction

import unnamed.Marker

// Negates the output of the wrapped easing.
class ReversedEasing(val delegate: EasingFunction) : EasingFunction {
    /**
     * A delegate output of 0.25 becomes -0.25.
     */
    @Marker
    override fun get(value: Double): Double = -delegate.get(value)
}
