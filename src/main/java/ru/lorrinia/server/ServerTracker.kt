/*
 * Remembers the server entry joined last and posts a change event only when a newly joined name
 * differs from it.
 */
package ru.lorrinia.server

import events.core.bus.dispatch.system.impl.registry.post
import network.events.server.connection.session.change.ServerChangeEvent
import servercore.network.server.core.instance.model.api.Server

/** The server the client is on, by the name of the entry it joined; joining another posts [ServerChangeEvent]. */
object ServerTracker {
    data class JoinedServer(val name: String) : Server {
        fun displayName() = name
    }

    private var current = JoinedServer("")

    fun current() = current

    fun join(name: String) {
        // current is replaced before the event is posted, so listeners that call current() see the
        // new server.
        if (name != current.name) ServerChangeEvent(JoinedServer(name).also { current = it }).post()
    }
}
