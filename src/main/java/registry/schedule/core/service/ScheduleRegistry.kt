/*
 * Exposes the app's Scheduler object through one shared field.
 */
package registry.schedule.core.service

import app.timing.tasks.scheduling.Scheduler

/** Where the scheduling helpers find their scheduler. */
object ScheduleRegistry {
    val scheduler = Scheduler
}
