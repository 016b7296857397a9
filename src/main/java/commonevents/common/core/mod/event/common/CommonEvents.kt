/*
 * Registers a chunk-load listener that wraps each loaded chunk in a ChunkLoadEvent and posts it on
 * the mod's bus; the world argument is ignored.
 */
package commonevents.common.core.mod.event.common

import client.event.world.chunk.load.ChunkLoadEvent
import events.core.bus.dispatch.system.impl.registry.post
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents

/** Turns the game's world callbacks into the mod's events; the entry class registers it once. */
object CommonEvents {
    fun register(initializer: GsonModInitializer) {
        ClientChunkEvents.CHUNK_LOAD.register { _, chunk -> ChunkLoadEvent(chunk).post() }
    }
}
