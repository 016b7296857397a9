/*
 * shouldTick defers to isReady. tick counts the run before calling the action, and the action
 * receives the task so it can cancel itself.
 */
package lorrinia.task.ticking

import ordering.types.enums.tickorder.TickOrder
import timing.eventapi.model.events.base.tickbase.core.TickEvent

/** A task that TickScheduler ticks: each tick runs its action, until cancelled, until [limit] runs when not negative, or after one run unless repeating. */
open class TickingTask(private val id: Int, val action: (TickingTask) -> Unit, val priority: Int) : TickEvent {
    @Volatile var runs = 0
    var limit = -1
    @Volatile var cancelled = false

    override fun getId() = id

    override fun getOrder() = TickOrder.TICK_PRE

    open fun isRepeating() = true

    open fun isReady() = !isFinished()

    open fun doExecute() = action(this)

    override fun shouldTick() = isReady()

    override fun tick() {
        runs++
        doExecute()
    }

    /**
     * With limit 3, runs 0 to 2 keep the task ticking and the third run finishes it. With limit 0
     * it is finished before any run, and the default −1 never falls in the range.
     */
    override fun isFinished() = cancelled || limit in 0..runs || !isRepeating() && runs > 0

    fun cancel() {
        cancelled = true
    }
}
