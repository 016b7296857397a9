/*
 * The dungeon feature as a single object. Starting it also starts the dungeon highlight, and
 * isEnabled reports the feature's switch.
 */
package app.modules.dungeon

import app.feature.Feature
import app.highlight.dungeon.type.DungeonHighlight

/** The dungeon module; its switch says whether the dungeon's items are highlighted. */
object DungeonModule : Feature("Подземелье", "dungeon") {
    /**
     * A static field so Java code can reach the object; config also returns the same object.
     */
    @JvmField val STATE = this

    val config get() = this

    val isEnabled get() = isActive()

    /** Starts the dungeon highlight, which shares this module's id and takes its switch from it. */
    override fun init() = DungeonHighlight.INSTANCE.start()
}
