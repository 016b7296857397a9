/*
 * Adds kotlin.time helpers for marks that lie in the future.
 */
package timing.core.util.clock.marks.extensions

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import unnamed.Marker

/**
 * The mark's elapsedNow() stays negative until duration has passed.
 */
@Marker
fun TimeSource.Monotonic.markAfter(duration: Duration): TimeSource.Monotonic.ValueTimeMark = markNow() + duration

@Marker
fun TimeMark.absoluteElapsed(): Duration {
    // absoluteValue turns that negative wait into the time still remaining.
    return elapsedNow().absoluteValue
}
