/*
 * Builds a ClientNetworking and attaches a new HandshakeClient to it; each register call builds a
 * new pair.
 */
package clientsession.client.session

import client.network.payload.ClientNetworking
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.client.handshake.HandshakeClient

/** The client's session with the game server: the one networking instance, joined to the handshake. */
object ClientSession {
    fun register(initializer: GsonModInitializer) {
        HandshakeClient().attach(ClientNetworking())
    }
}
