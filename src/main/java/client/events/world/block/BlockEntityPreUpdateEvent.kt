/*
 * Wraps a class_2586 instance as an Event so the event bus can dispatch it.
 */
package client.events.world.block

import eventbus.core.api.types.base.events.Event

import net.minecraft.class_2586

data class BlockEntityPreUpdateEvent(val entity: class_2586) : Event
