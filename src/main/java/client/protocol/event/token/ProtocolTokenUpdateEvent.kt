/*
 * Wraps a PlayerToken in a ProtocolEvent value.
 */
package client.protocol.event.token

import api.core.network.protocol.events.base.types.ProtocolEvent

import app.auth.token.PlayerToken

/**
 * Equality and hashCode come from the token alone.
 */
data class ProtocolTokenUpdateEvent(
  val token: PlayerToken
) : ProtocolEvent
