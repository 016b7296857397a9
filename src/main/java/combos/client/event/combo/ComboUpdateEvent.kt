/*
 * Event that carries a single Combo to event bus listeners.
 */
package combos.client.event.combo

import client.net.protocol.packets.play.Combo
import eventbus.core.api.types.base.events.Event

data class ComboUpdateEvent(val combo: Combo) : Event
