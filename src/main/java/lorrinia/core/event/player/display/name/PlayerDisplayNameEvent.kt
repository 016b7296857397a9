/*
 * Event pairing a player string with a name that handlers may reassign.
 */
package lorrinia.core.event.player.display.name

import eventbus.core.api.types.base.events.Event

import net.minecraft.class_2561

import unnamed.Marker

data class PlayerDisplayNameEvent @Marker constructor(
    val player: String,
    var name: class_2561,
) : Event
