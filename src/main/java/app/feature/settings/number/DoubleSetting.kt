package app.feature.settings.number

import config.setting.kind.number.range.slider.Slider
import ranges.math.ops.RangeOps

/** A slider setting holding [value], over [range] in steps of [step]; [index] goes to the slider. */
fun doubleSetting(value: Double, range: ClosedRange<Double>, step: Double, index: Int) = Slider(RangeOps.stepOf(range, step), value, index)
