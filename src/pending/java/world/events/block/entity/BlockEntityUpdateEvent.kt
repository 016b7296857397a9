package world.events.block.entity

import eventbus.api.core.model.base.types.events.Event
import net.minecraft.class_2586

/**
 * Carries the updated entity; two events are equal when their entities are equal.
 */
data class BlockEntityUpdateEvent(val entity: class_2586) : Event
