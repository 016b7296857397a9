package client.scheduling.ticks.service

import core.shared.util.logging.LoggerFactory2
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_310
import ordering.types.enums.tickorder.TickOrder
import scheduler.taskapi.tasks.executorimpl.executor.repeating.RepeatingTask
import ticktasks.impl.timed.scheduled.TickTask
import timing.eventapi.model.events.base.tickbase.core.TickEvent

/**
 * Implementation of the tick service.
 *
 */
object TickScheduler {
    val logger = LoggerFactory2.getLogger(this)
    private val nextId = AtomicInteger()

    /**
     * Retrieves the map containing all scheduled tasks, keyed by their id.
     */
    val tasks: MutableMap<Int, TickEvent> = ConcurrentHashMap()

    /**
     * Registers `action` on the background executor: it runs once
     * `initialDelay` has passed, then again after every `delay`.
     * `count` is handed to the task and defaults to -1.
     *
     * @return the underlying [TickEvent].
     */
    fun schedule(
        initialDelay: Duration,
        delay: Duration,
        count: Int = -1,
        action: (Int) -> Unit
    ) = register { id ->
        createRepeating(action, count, initialDelay = initialDelay, delay = delay, id)
    }

    /**
     * Tick tasks get no executor future. Only runTasks drives them, from the client tick event
     * that matches their order.
     */
    private fun createTickTask(
        action: (Int) -> Unit,
        count: Int,
        initialDelay: Duration,
        delay: Duration,
        isRepeating: Boolean,
        order: TickOrder,
        id: Int,
    ): TickEvent =
        TickTask(
            id,
            action,
            count,
            initialDelay = initialDelay,
            delay = delay,
            isRepeating = isRepeating,
            order = order
        )

    /** [schedule] without a count: runs until cancelled. */
    fun scheduleRepeating(initialDelay: Duration, delay: Duration, action: (Int) -> Unit) = schedule(initialDelay, delay, action = action)

    /** Runs [action] once, at the next client tick, off the client thread. */
    fun schedule(action: (Int) -> Unit) = scheduleTick(Duration.ZERO, Duration.ZERO, 1, false, action = action)

    private fun createRepeating(
        action: (Int) -> Unit,
        count: Int,
        initialDelay: Duration,
        delay: Duration,
        id: Int
    ): TickEvent {
        val task = RepeatingTask(id, action, count)
        // The task is built first so the scheduled lambda can capture it. With a fixed delay, each
        // run starts `delay` after the previous one ends, so a slow action pushes later runs back.
        task.future =
            BackgroundExecutors.scheduler
                .scheduleWithFixedDelay(
                    { runRepeating(task) },
                    initialDelay.inWholeNanoseconds,
                    delay.inWholeNanoseconds,
                    TimeUnit.NANOSECONDS
                )
        return task
    }

    /**
     * This runs on the executor thread, not the client thread. It still goes through process, so a
     * finished task is removed from tasks.
     */
    private fun runRepeating(task: RepeatingTask) = process(task)

    fun scheduleTick(
        initialDelay: Duration,
        delay: Duration,
        count: Int = -1,
        isRepeating: Boolean = true,
        order: TickOrder = TickOrder.TICK_PRE,
        action: (Int) -> Unit,
    ) = register { id ->
        createTickTask(
            action,
            count,
            initialDelay = initialDelay,
            delay = delay,
            isRepeating = isRepeating,
            order = order,
            id = id,
        )
    }

    /**
     * Creates a task with the next free id and stores it in [tasks].
     */
    fun register(block: (Int) -> TickEvent): TickEvent {
        // getAndIncrement gives each call a distinct id, even across threads. If block throws,
        // that id is skipped and nothing is stored.
        val id = nextId.getAndIncrement()
        val task = block(id)
        tasks[id] = task
        return task
    }

    private fun matchesOrder(
        order: TickOrder,
        task: TickEvent,
    ): Boolean =
        task.order == order

    /**
     * Finish is checked even when the task did not tick, so a task that is already done is dropped
     * on its next pass.
     */
    private fun process(task: TickEvent) {
        if (task.shouldTick()) {
            task.tick()
        }
        if (task.isFinished()) {
            tasks.remove(task.id)
        }
    }

    /**
     * This method executes all queued tasks associated with the given tick order.
     * It iterates over all registered tasks in the map [tasks]
     * and processes only those whose tick order matches the provided [order].
     * For each matching task, its lifecycle is managed: it is invoked via [process],
     * and once the task is finished, it is removed from the registry.
     *
     * @param order The [TickOrder] to determine which tasks should be executed (e.g., [TickOrder.TICK_PRE] for before the tick, or [TickOrder.TICK_POST] for after).
     */
    private fun runTasks(order: TickOrder) {
        // ConcurrentHashMap iteration allows process to remove entries mid-loop. Tasks added
        // meanwhile may or may not run this tick.
        tasks.values.asSequence().filter { task ->
            matchesOrder(order, task)
        }.forEach { task ->
            process(task)
        }
    }

    /**
     * Runs the pre-tick tasks at the start of each client tick.
     */
    private fun onStartTick(client: class_310) {
        runTasks(TickOrder.TICK_PRE)
    }
    /**
     * Runs the post-tick tasks at the end of each client tick.
     */
    private fun onEndTick(client: class_310) {
        runTasks(TickOrder.TICK_POST)
    }

    /**
     * This runs on first access to the object, so the first schedule call also hooks both client
     * tick events.
     */
    init {
        /**
         * Run the pre-tick tasks before the client tick.
         */
        ClientTickEvents.START_CLIENT_TICK.register(::onStartTick)
        /**
         * Run the post-tick tasks after the client tick.
         */
        ClientTickEvents.END_CLIENT_TICK.register(::onEndTick)
    }
}
