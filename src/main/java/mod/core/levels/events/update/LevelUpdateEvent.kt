/*
 * Carries a level change as an event, with the level data before and after.
 */
package mod.core.levels.events.update

import mod.api.events.levels.types.base.contract.LevelEvent

import leveldata.protocol.collector.data.model.player.level.LevelData

public data class LevelUpdateEvent(
    val previousLevel: LevelData,
    val level: LevelData
) : LevelEvent
