package world.events.block.entity

import eventbus.core.api.types.base.events.Event
import net.minecraft.class_2586

/**
 * Carries the updated entity; two events are equal when their entities are equal.
 */
data class BlockEntityUpdateEvent(val entity: class_2586) : Event {
    /** The entity, as the block-entity outlines read it. */
    val blockEntity get() = entity
}
