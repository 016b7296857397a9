package timing.ui.units

import kotlin.time.Duration.Companion.milliseconds

/** A number of client ticks (50 ms each) as a duration. */
fun duration(ticks: Int) = (ticks * 50).milliseconds
