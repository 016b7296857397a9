/*
 * Single-method interface, so a Kotlin lambda can serve as an easing curve.
 */
package easings.animation.api.easing.function

/** An easing curve: eased progress for a progress in [0, 1]. */
fun interface EasingFunction {
    fun get(value: Double): Double
}
