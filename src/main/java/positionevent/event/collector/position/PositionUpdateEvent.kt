package positionevent.event.collector.position

import eventbus.core.api.types.base.events.Event
import positiondata.protocol.collector.data.model.position.Position

/** Posted when the server moves the player's known position. */
data class PositionUpdateEvent(val position: Position) : Event
