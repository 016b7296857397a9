/*
 * Wraps task scheduling on the client's ticks. Every overload funnels into scheduleWith, which
 * registers with TickScheduler and builds two things inside the registration block. The first is a
 * BaseTask that owns the action and the repeat count. The second is a TickTask that calls that
 * BaseTask after the delay and then every period. The TickTask itself is given -1 repeats, so the
 * BaseTask's own count and termination alone decide when ticking stops. The free functions at the
 * end only forward to the object.
 */
package app.timing.tasks.scheduling

import api.scheduling.shared.core.task.model.types.Task
import app.timing.tasks.helpers.executeInBackground
import app.timing.tasks.helpers.executeOnPool
import client.scheduling.ticks.service.TickScheduler
import core.scheduler.task.BaseTask
import ordering.types.enums.tickorder.TickOrder
import ticktasks.impl.timed.scheduled.TickTask
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/** Runs tasks on the client's ticks through TickScheduler, after a delay, a number of times (-1: until terminated). */
object Scheduler {
    /**
     * Uses the pre-tick order and waits out the first delay before the first run.
     */
    fun schedule(delay: Long, every: Long, repeats: Int, action: Task.() -> Unit) = scheduleWith(delay, every, repeats, false, TickOrder.TICK_PRE, action)

    /** Delays in nanoseconds; runImmediate skips the first delay. */
    fun scheduleWith(delay: Long, every: Long, repeats: Int, runImmediate: Boolean, priority: TickOrder, action: Task.() -> Unit): Task {
        lateinit var task: Task
        // The registration block creates both objects and stores the BaseTask in task, which is
        // returned below.
        TickScheduler.register { id ->
            task = object : BaseTask(id, action, repeats) {}
            // TickScheduler drops it once the task has ended, run out or terminated.
            object : TickTask(id, { task.execute() }, -1, (if (runImmediate) 0 else delay).nanoseconds, every.nanoseconds, true, priority) {
                // Stops the tick task as soon as the BaseTask is no longer active, even though the
                // tick task counts no repeats of its own.
                override fun isFinished() = !task.isActive || super.isFinished()
            }
        }
        // The registration block must have run by the time register returns; otherwise reading the
        // lateinit task throws UninitializedPropertyAccessException.
        return task
    }

    /** Once after the delay (by default at the next tick), or every [every] after it. */
    fun schedule(delay: Duration = Duration.ZERO, every: Duration? = null, action: Task.() -> Unit) =
        schedule(delay.inWholeNanoseconds, (every ?: delay).inWholeNanoseconds, if (every == null) 1 else -1, action)

    /** Once after a delay in nanoseconds. */
    fun schedule(delay: Long, action: Task.() -> Unit) = schedule(delay, delay, 1, action)

    /**
     * Runs once at the next tick: the delay is zero, and with no period the repeat count is 1.
     */
    fun runLater(action: Task.() -> Unit) = schedule(action = action)

    /** Runs the block off the client thread. */
    fun execute(block: () -> Unit) = executeInBackground(block)
}

/**
 * Example: schedule(2.seconds) runs once after two seconds, while schedule(2.seconds, 1.seconds)
 * first runs after two seconds and then every second until terminated.
 */
fun schedule(delay: Duration, every: Duration? = null, action: Task.() -> Unit) = Scheduler.schedule(delay, every, action)

/**
 * Always repeats until terminated, because a non-null period makes the repeat count -1.
 */
fun scheduleEvery(delay: Duration = Duration.ZERO, period: Duration, action: Task.() -> Unit) = Scheduler.schedule(delay, period, action)

/** Runs the block on the client's thread, with the tasks it runs at the next tick. */
fun runOnMain(block: () -> Unit) = executeOnPool(block)
