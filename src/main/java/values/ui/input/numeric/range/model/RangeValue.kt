package values.ui.input.numeric.range.model

import bounds.value.range.ValueRange

/** A slider's value in its range; a scroll notch moves it by [steps] steps. */
class RangeValue<N>(var value: N, val range: ValueRange<N>, val steps: Int = 1) where N : Number, N : Comparable<N>
