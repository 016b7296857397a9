/*
 * Thin wrappers over ScheduleRegistry's scheduler and two executor pools. The schedule helpers
 * differ only in delay, period, repeat count, run order and the runImmediate flag, and each wraps
 * action in a lambda that receives the Task. The executor helpers hand a block to a pool without
 * waiting, except runWithTimeout, which blocks for the result, and onShutdown, which defers the
 * block to JVM exit.
 */
package app.timing.tasks.helpers

import api.scheduling.shared.core.task.model.types.Task
import ordering.types.enums.tickorder.TaskOrder
import executors.pool.provider.core.api.base.service.ExecutorProvider
import registry.schedule.core.service.ScheduleRegistry
import factory.schedule.time.ScheduleFactory
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * schedules a [Task] that runs once after [delay]
 */
inline fun scheduleOnce(
    delay: Long = ScheduleFactory.delayOf(1),
    crossinline action: Task.() -> Unit
): Task {
    // With repeats = 1, every only mirrors delay; one run is requested.
    return ScheduleRegistry.scheduler.schedule(delay = delay, every = delay, repeats = 1) { action() }
}

/**
 * Blocks the calling thread for up to timeout, passed as whole nanoseconds so sub-millisecond
 * timeouts are not truncated to zero.
 */
inline fun <T> runWithTimeout(crossinline block: () -> T, timeout: Duration = 1.seconds): T? {
    // The block runs on ExecutorProvider's pool while get waits for it. The default of 1.seconds
    // is passed as 1_000_000_000 nanoseconds.
    return ExecutorProvider.pool.executorService().method_5385<T> { block() }
        .get(timeout.inWholeNanoseconds, TimeUnit.NANOSECONDS)
}

/**
 * Delay, period, repeat count and order are all chosen by the caller.
 */
inline fun scheduleFull(
    delay: Long = ScheduleFactory.delayOf(1),
    period: Long = ScheduleFactory.delayOf(1),
    repeats: Int = -1,
    order: TaskOrder = TaskOrder.TICK_PRE,
    crossinline action: Task.() -> Unit
): Task {
    // Differs from scheduleTimed only by runImmediate = true.
    return ScheduleRegistry.scheduler.scheduleWith(
        delay = delay, every = period, repeats = repeats, runImmediate = true, priority = order
    ) { action() }

}

/**
 * Runs on BackgroundExecutors.mainPool, not the pool used by executeOnPool and runWithTimeout.
 */
inline fun executeInBackground(crossinline block: () -> Unit) {
    // No handle is returned, so the caller is never told when block finishes.
    BackgroundExecutors.mainPool.executor().execute {
        block()
    }
}


/**
 * schedules a [Task] with a delay, a period and a repeat count
 */
inline fun scheduleCounted(
    delay: Long = ScheduleFactory.delayOf(1),
    period: Long = ScheduleFactory.delayOf(1),
    repeats: Int = -1,
    crossinline action: Task.() -> Unit,
): Task {
    // Unlike the scheduleWith helpers, no order or runImmediate value is passed, so the
    // scheduler's own choices apply.
    return ScheduleRegistry.scheduler.schedule(delay, period, repeats) { action() }
}

/**
 * A single run with a chosen order. crossinline lets action be called inside the scheduler's
 * lambda but forbids a non-local return from it.
 */
inline fun scheduleSimple(
    delay: Long = ScheduleFactory.delayOf(1),
    order: TaskOrder = TaskOrder.TICK_PRE,
    crossinline action: Task.() -> Unit
): Task {
    // Differs from scheduleOrdered only by runImmediate = true.
    return ScheduleRegistry.scheduler.scheduleWith(
        delay = delay, every = delay, repeats = 1, runImmediate = true,
        priority = order
    ) { action() }
}

/**
 * One run, like scheduleOnce, but with a chosen order and runImmediate = false.
 */
inline fun scheduleOrdered(
    delay: Long = ScheduleFactory.delayOf(1),
    order: TaskOrder = TaskOrder.TICK_PRE,
    crossinline action: Task.() -> Unit
): Task {
    return ScheduleRegistry.scheduler.scheduleWith(
        delay = delay, every = delay, repeats = 1, runImmediate = false,
        priority = order
    ) { action() }
}

inline fun onShutdown(crossinline block: () -> Unit) {
    // The hook thread is created unstarted because addShutdownHook rejects a started thread; the
    // runtime starts it at shutdown.
    Runtime.getRuntime().addShutdownHook(thread(start = false) { block() })
}

/**
 * Returns at once; block runs later on the same pool that runWithTimeout uses.
 */
inline fun executeOnPool(crossinline block: () -> Unit) {
    ExecutorProvider.pool.executorService().execute {
        block()
    }
}

/**
 * repeats defaults to -1 and is passed through as given.
 */
inline fun scheduleTimed(
    delay: Long = ScheduleFactory.delayOf(1),
    period: Long = ScheduleFactory.delayOf(1),
    repeats: Int = -1,
    order: TaskOrder = TaskOrder.TICK_PRE,
    crossinline action: Task.() -> Unit
): Task {
    return ScheduleRegistry.scheduler.scheduleWith(
        delay = delay, every = period, repeats = repeats, runImmediate = false,
        priority = order
    ) { action() }
}
