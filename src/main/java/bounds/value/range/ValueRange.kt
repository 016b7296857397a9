/*
 * Snaps doubles onto a grid of steps from min, clamped to max.
 */
package bounds.value.range

import kotlin.math.roundToLong

/** The values a slider may take: from [min] to [max] in steps of [step]. */
class ValueRange<N>(val min: N, val max: N, val step: N, private val convert: (Double) -> N) where N : Number, N : Comparable<N> {
    fun min() = min

    /** The allowed value nearest to [value]. */
    fun snap(value: Double): N {
        val lo = min.toDouble()
        // Example: min 0, step 0.5 and value 1.3 give 2.6 steps, which rounds to 3, so the result
        // is 1.5 before clamping.
        val steps = ((value - lo) / step.toDouble()).roundToLong()
        return convert((lo + steps * step.toDouble()).coerceIn(lo, max.toDouble()))
    }
}
