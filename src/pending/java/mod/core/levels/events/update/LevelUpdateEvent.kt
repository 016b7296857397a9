package mod.core.levels.events.update

import mod.api.events.levels.types.base.contract.LevelEvent

import mod.core.levels.data.model.types.value.LevelData

/**
 * Carries both the level before the change and the level after it.
 */
public data class LevelUpdateEvent(
    val previousLevel: LevelData,
    val level: LevelData
) : LevelEvent
