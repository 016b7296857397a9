/*
 * Subscribes a handler for one event type to the event bus.
 */
package app.events

import eventbus.core.api.types.base.events.Event
import events.core.bus.dispatch.system.impl.registry.EventBus
import unnamed.Marker

@Marker
inline fun <reified E : Event> onEvent(priority: Int = 0,
                                       sticky: Boolean = false,
                                       noinline handler: (E) -> Unit) {
    // Because E is reified, the type argument can be passed to the bus as a runtime class.
    EventBus.subscribe(E::class, priority, sticky, handler)
}
