package mod.client.setting.value.type.range.selector

import config.setting.kind.number.range.slider.Slider
import ranges.math.ops.RangeOps

/** A slider setting holding [value], over [range] with its step, e.g. `100..2000 step 100`. */
fun rangeSetting(value: Int, range: IntProgression) = Slider(RangeOps.stepOf(range), value)
