/*
 * Holds one cancellation flag for an event; it starts false, cancel() or setCancelled(true) sets
 * it, and setCancelled(false) clears it again.
 */
package cancellable.core.model.base.types.common.event;

import eventbus.core.api.types.base.events.Event;

/** An event that a listener can cancel; whoever posted it reads isCancelled() after the listeners ran. */
public abstract class CancellableEvent implements Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
