package serverholder.network.server.inject.holder

import serveraware.network.server.inject.aware.contract.api.ServerAware
import servercore.network.server.core.instance.model.api.Server

/**
 * Easy container for a server to inject the [Server] instance.
 * @see Server
 * @see ServerAware
 */
class ServerHolder(override val server: Server) : ServerAware
