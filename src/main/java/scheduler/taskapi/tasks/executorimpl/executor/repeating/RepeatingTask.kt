/*
 * A ticking task with a run limit, ordered ASYNC, that cancels its executor future once it reports
 * that it has finished.
 */
package scheduler.taskapi.tasks.executorimpl.executor.repeating

import lorrinia.task.ticking.TickingTask
import ordering.types.enums.tickorder.TickOrder
import java.util.concurrent.Future

/** A task of TickScheduler.schedule, run by its [future] on the background executor; once finished, the future is cancelled. */
class RepeatingTask(id: Int, action: (Int) -> Unit, count: Int) : TickingTask(id, { action(id) }, 0) {
    var future: Future<*>? = null

    init {
        // count becomes the task's run limit; the action always receives this task's own id.
        limit = count
    }

    override fun getOrder() = TickOrder.ASYNC

    // cancel(false) does not interrupt a run already in progress, and a null future is skipped.
    override fun isFinished() = super.isFinished().also { if (it) future?.cancel(false) }
}
