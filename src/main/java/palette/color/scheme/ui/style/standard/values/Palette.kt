/*
 * Gives menu colours: text is a new Color on every call, and frames take the theme's colours.
 */
package palette.color.scheme.ui.style.standard.values

import app.color2.Color
import ui.theme.Colors

/** The colours of text and frames in the mod's menus. */
object Palette {
    fun text() = Color(0xFFFFFF)
    fun border() = Colors.outline
    fun inputBorder() = Colors.secondary
}
