/*
 * Converts a tick count to nanoseconds through TimeConverter, passing null as its first argument;
 * create is another name for delayOf.
 */
package factory.schedule.time

import timeutil.api.core.util.time.convert.ticks.TimeConverter

/** Delays for the scheduling helpers: a number of client ticks, in nanoseconds. */
object ScheduleFactory {
    fun delayOf(ticks: Int) = TimeConverter.ticksToNanos(null, ticks.toLong())
    fun create(ticks: Int) = delayOf(ticks)
}
