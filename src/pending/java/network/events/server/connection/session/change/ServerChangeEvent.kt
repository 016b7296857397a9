package network.events.server.connection.session.change

import eventbus.api.core.model.base.types.events.Event
import servers.model.remote.info.data.entry.server.Server

/**
 * Carries the new server; two events are equal when their servers are equal.
 */
data class ServerChangeEvent(val server: Server) : Event
