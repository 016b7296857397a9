package mod.api.events.levels.types.base.contract

import eventbus.core.api.types.base.events.Event

/** An event about the player's level. */
interface LevelEvent : Event
