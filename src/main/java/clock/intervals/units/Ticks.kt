package clock.intervals.units

import kotlin.time.Duration.Companion.milliseconds

/** The time of that many client ticks, 50 ms each. */
fun ticks(count: Int) = (count * 50).milliseconds
