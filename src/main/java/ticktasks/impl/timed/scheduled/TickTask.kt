/*
 * Adapts an id-taking action to the parent's plain action by binding this task's id; the parent
 * gets 0 as its count, and init then moves count into limit.
 */
package ticktasks.impl.timed.scheduled

import lorrinia.task.delayed.impl.DelayedTask
import ordering.types.enums.tickorder.TickOrder
import kotlin.time.Duration

/** A client-tick task of TickScheduler.scheduleTick: the action gets the task's id; it runs [count] times when not negative. */
open class TickTask(id: Int, action: (Int) -> Unit, count: Int, initialDelay: Duration, delay: Duration, isRepeating: Boolean, order: TickOrder) :
    DelayedTask(id, { action(id) }, 0, initialDelay, delay, isRepeating, order) {
    init {
        limit = count
    }
}
