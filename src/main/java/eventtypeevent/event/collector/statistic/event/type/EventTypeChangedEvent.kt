package eventtypeevent.event.collector.statistic.event.type

import eventbus.core.api.types.base.events.Event
import statisticevent.protocol.packet.event.StatisticEvent

/** Posted when the server's running event changes. */
data class EventTypeChangedEvent(val previous: StatisticEvent.EventType, val type: StatisticEvent.EventType) : Event
