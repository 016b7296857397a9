/*
 * A ticking task that is ready only once its deadline has passed. The deadline starts at
 * construction plus initialDelay and moves forward by delay on each execution. Repeating tasks run
 * the action on the executing thread, while one-shot tasks hand it to the background executor. The
 * ASYNC order is rejected at construction.
 */
package lorrinia.task.delayed.impl

import lorrinia.task.ticking.TickingTask

import ordering.types.enums.tickorder.TickOrder

import kotlin.time.Duration

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

open class DelayedTask(
    id: Int,
    action: (TickingTask) -> Unit,
    priority: Int,
    initialDelay: Duration,
    open val delay: Duration,
    private val repeating: Boolean,
    private val order: TickOrder
) : TickingTask(
    id, action, priority
) {
    init {
        require(getOrder() != TickOrder.ASYNC) { "Illegal ticking task execution order" }
    }

    open var deadline: Long = System.nanoTime() + initialDelay.inWholeNanoseconds

    override fun isReady(): Boolean {
        return super.isReady() && System.nanoTime() >= this.deadline
    }

    override fun doExecute() {
        // The next deadline counts from the start of execution, not from when the action ends;
        // with delay 50 ms, running at time t sets readiness at t + 50 ms.
        deadline = System.nanoTime() + delay.inWholeNanoseconds

        if (isRepeating()) {
            action(this)
        } else {
            BackgroundExecutors.executor().execute {
                action(this)
            }
        }
    }

    override fun getOrder(): TickOrder {
        return order
    }

    override fun isRepeating(): Boolean {
        return repeating
    }
}
