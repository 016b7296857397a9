/*
 * One shared set of widget colours. accent, border and defaultColor are getters that return other
 * entries, so each always gives the same object as the entry it names; palette and colors return
 * the object itself.
 */
package ui.theme

import app.color2.Color

/** The colours the widgets draw with. */
object Colors {
    val primary = Color(0x303036)
    val secondary = Color(0x45454D)
    val tertiary = Color(0x7B61FF)
    val accent get() = tertiary
    val background = Color(0x1E1E22).withAlpha(0.9f)
    val outline = Color(0x5A5A66)
    val border get() = outline
    val placeholder = Color(0x808080)
    val transparent = Color(0f, 0f, 0f, 0f)
    val palette get() = this

    fun white() = Color(0xFFFFFF)

    fun transparent() = transparent

    /** Highlights in the world: the usual colour, and the dungeon items'. */
    val defaultColor get() = tertiary
    @JvmField val DUNGEON = Color(0xFFAA00)

    /** The health bar: its background, and its fill from no health (empty) to full health (full). */
    val colors get() = this
    /**
     * The same base colour as background, but 80% opaque instead of 90%.
     */
    val text = Color(0x1E1E22).withAlpha(0.8f)
    val empty = Color(0xE03C3C)
    val full = Color(0x3CC83C)
}

typealias ColorDefaults = Colors
