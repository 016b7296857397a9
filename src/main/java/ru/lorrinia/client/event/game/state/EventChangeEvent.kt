/*
 * Tracks the current global game event type and posts a change event when a new type differs from
 * it.
 */
package ru.lorrinia.client.event.game.state

import eventbus.core.api.types.base.events.Event
import events.core.bus.dispatch.system.impl.registry.post
import network.packet.game.event.GameEventPacket.EventType

/** The server's global event changed from [oldType] to [newType] (NONE: no event). */
data class EventChangeEvent(val oldType: EventType, val newType: EventType) : Event {
    companion object {
        /** The global event in progress, as the last "gameevent" packet gave it. */
        @Volatile var current = EventType.NONE

        /** Takes the type a packet gives: a change of the current one is posted. */
        fun update(type: EventType) {
            // The event captures the old type before current is overwritten, and current is set
            // before posting, so listeners already read the new type. Passing the same type again
            // posts nothing.
            if (type != current) EventChangeEvent(current, type).also { current = type }.post()
        }
    }
}
