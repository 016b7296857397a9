package client.events.world.block

import eventbus.api.dispatch.listener.subscription.types.base.Event

import net.minecraft.class_2586

/**
 * Data class, so events holding the same entity compare equal.
 */
data class BlockEntityPreUpdateEvent(val entity: class_2586) : Event
