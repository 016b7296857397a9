/*
 * Wraps a loaded entity in an event. Once register is called from a client initializer, each
 * Fabric client entity-load callback posts one such event and ignores the world argument.
 */
package app.fabric.entity

import eventbus.core.api.types.base.events.Event
import net.fabricmc.api.ClientModInitializer
import events.core.bus.dispatch.system.impl.registry.post

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents
import net.minecraft.class_1297
import net.minecraft.class_638
import unnamed.Marker

/**
 * As a data class, its equality and hash follow the wrapped entity.
 */
public data class EntityDataUpdateEvent(val entity: class_1297) : Event {

    public companion object {

        // Posts an update event for every entity loaded into the client world.
        @Marker
        public fun register(initializer: ClientModInitializer) { ClientEntityEvents
            .ENTITY_LOAD
            .register(ClientEntityEvents.Load { entity: class_1297, _: class_638 -> EntityDataUpdateEvent(entity).post() })
        }
    }
}
