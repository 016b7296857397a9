package app.modules.dungeon

import app.feature.Feature

/** The dungeon module; its switch says whether the dungeon's items are highlighted. */
object DungeonModule : Feature("Подземелье", "dungeon") {
    @JvmField val STATE = this

    val config get() = this

    val isEnabled get() = isActive()
}
