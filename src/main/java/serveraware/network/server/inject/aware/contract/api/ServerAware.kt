/*
 * Contract for objects that expose the Server they operate on.
 */
package serveraware.network.server.inject.aware.contract.api

import servercore.network.server.core.instance.model.api.Server

/** Something that is handed the [Server] it works for. */
interface ServerAware {
    val server: Server
}
