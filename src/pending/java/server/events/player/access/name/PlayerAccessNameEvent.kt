package server.events.player.access.name

import common.api.event.bus.types.access.base.AccessEvent
import unnamed.Marker

/**
 * name is a var so handlers can change it; player stays fixed.
 */
data class PlayerAccessNameEvent @Marker constructor(
    val player: String,
    var name: String,
) : AccessEvent
