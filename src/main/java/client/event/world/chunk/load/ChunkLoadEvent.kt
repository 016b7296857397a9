/*
 * Wraps a class_2818 value as a ChunkEvent with value-based equality.
 */
package client.event.world.chunk.load

import client.api.event.world.level.chunk.base.ChunkEvent
import net.minecraft.class_2818
import unnamed.Marker

@Marker data class ChunkLoadEvent(@Marker val chunk: class_2818) : ChunkEvent
