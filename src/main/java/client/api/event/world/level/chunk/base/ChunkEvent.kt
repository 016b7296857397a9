package client.api.event.world.level.chunk.base

import eventbus.core.api.types.base.events.Event

/** An event about a chunk of the client world. */
interface ChunkEvent : Event
