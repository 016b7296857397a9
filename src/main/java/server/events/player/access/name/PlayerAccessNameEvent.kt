/*
 * Event pairing a fixed player string with a name that holders may reassign.
 */
package server.events.player.access.name

import eventbus.core.api.types.base.events.Event as AccessEvent
import unnamed.Marker

data class PlayerAccessNameEvent @Marker constructor(
    val player: String,
    var name: String,
) : AccessEvent
