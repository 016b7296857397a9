/*
 * Builds ValueRange instances from Kotlin ranges, passing the bounds, a step and a converter back
 * to the element type.
 */
package ranges.math.ops

import bounds.value.range.ValueRange

object RangeOps {
    fun stepOf(range: ClosedRange<Double>, step: Double) = ValueRange(range.start, range.endInclusive, step) { it }
    fun stepOf(range: ClosedRange<Float>, step: Float) = ValueRange(range.start, range.endInclusive, step) { it.toFloat() }
    /**
     * Int values are rounded to the nearest whole number, so 2.6 becomes 3.
     */
    fun stepOf(range: IntProgression) = ValueRange(range.first, range.last, range.step) { Math.round(it).toInt() }
}
