/*
 * Wraps a start value and a RangeOps.stepOf range into a RangeValue for Double, Float or Int.
 */
package telsanex.ui.input.numeric.slider.range.dsl

import ranges.math.ops.RangeOps
import values.ui.input.numeric.range.model.RangeValue
import kotlin.ranges.ClosedRange
import kotlin.ranges.IntProgression

/**
 * steps goes to RangeValue, while step only shapes the range from stepOf.
 */
fun doubleRange(
    range: ClosedRange<Double>,
    value: Double = range.start,
    step: Double = 0.1,
    steps: Int = 1
): RangeValue<Double> = RangeValue(value, RangeOps.stepOf(range, step), steps)

fun floatRange(
    range: ClosedRange<Float>,
    value: Float = range.start,
    step: Float = 0.1F,
    steps: Int = 1
): RangeValue<Float> = RangeValue(value, RangeOps.stepOf(range, step), steps)

/**
 * Takes no step or steps, and value defaults to the progression's first element.
 */
fun intRange(
    range: IntProgression,
    value: Int = range.first
): RangeValue<Int> = RangeValue(value, RangeOps.stepOf(range))
