package lib.helpers.time.util.marks.duration

import kotlin.time.TimeMark
import kotlin.time.toJavaDuration

/** The time left until the mark (negative once it has passed). */
fun remainingDuration(mark: TimeMark): java.time.Duration = (-mark.elapsedNow()).toJavaDuration()
