package slider.setting.impl.number.value.range.factory

import config.setting.kind.number.range.slider.Slider
import ranges.math.ops.RangeOps

/** A slider setting over [range] in steps of [step], starting at the range's start. */
fun slider(range: ClosedRange<Float>, step: Float) = Slider(RangeOps.stepOf(range, step))
