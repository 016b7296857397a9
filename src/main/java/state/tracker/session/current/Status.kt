/*
 * Returns the handshake token only while it is valid, and null otherwise.
 */
package state.tracker.session.current

import mod.client.handshake.HandshakeClient

/** The session's status: the player's token once the server has sent a valid one, else null. */
object Status {
    fun value() = HandshakeClient.getToken()?.takeIf { it.isValid }
}
