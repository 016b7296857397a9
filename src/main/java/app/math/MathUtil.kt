/*
 * Interpolation helpers; the float forms widen to double, interpolate there and narrow back.
 */
package app.math

/** Linear interpolation: fraction 0 gives src, 1 gives dst; unclamped fractions extrapolate. */
object MathUtil {
    /**
     * Example: lerp(2, 10, 0.25) = 2 + 8 × 0.25 = 4; a fraction of 1.5 gives 14.
     */
    fun lerp(src: Double, dst: Double, fraction: Double) = src + (dst - src) * fraction
    fun lerpFloat(src: Float, dst: Float, fraction: Double) = lerp(src.toDouble(), dst.toDouble(), fraction).toFloat()
    fun lerpUnclamped(src: Float, dst: Float, fraction: Double) = lerpFloat(src, dst, fraction)
}
