/*
 * The calls a scheduler makes on a task: its id and order, whether to tick now, the tick itself,
 * and whether it is done.
 */
package timing.eventapi.model.events.base.tickbase.core;

import ordering.types.enums.tickorder.TickOrder;

/** A task that TickScheduler keeps: it ticks while shouldTick(), and is dropped once isFinished(). */
public interface TickEvent {
    int getId();

    TickOrder getOrder();

    boolean shouldTick();

    void tick();

    boolean isFinished();
}
