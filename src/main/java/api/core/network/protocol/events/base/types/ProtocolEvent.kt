package api.core.network.protocol.events.base.types

import eventbus.core.api.types.base.events.Event

/** An event that the server's protocol packets raise. */
interface ProtocolEvent : Event
