package servercore.network.server.core.instance.model.api

/** One server of the game network that the client can be on. */
interface Server
