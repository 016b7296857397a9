/*
 * Data event that carries a single Server value to bus listeners.
 */
package network.events.server.connection.session.change

import eventbus.core.api.types.base.events.Event
import servercore.network.server.core.instance.model.api.Server

data class ServerChangeEvent(val server: Server) : Event
