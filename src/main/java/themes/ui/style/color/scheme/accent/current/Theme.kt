/*
 * Names for theme colours that read the shared Colors entries on each access, so they always give
 * the same objects Colors holds.
 */
package themes.ui.style.color.scheme.accent.current

import ui.theme.Colors

/** The colours of the mod's current theme. */
object Theme {
    val accent get() = Colors.accent
    val hovered get() = Colors.secondary
    val idle get() = Colors.outline
    /** A title panel's colour, and the text colours of what is active and what is not. */
    val titleColor get() = Colors.background
    val activeColor get() = Colors.full
    val inactiveColor get() = Colors.placeholder

    fun accent() = accent
    fun background() = Colors.background

    /** The about page's icons: their background while hovered and otherwise. */
    val colors get() = this
    val hoverIn get() = hovered
    /**
     * Hovered icons take the secondary colour, and idle ones the primary colour rather than the
     * outline.
     */
    val hoverOut get() = Colors.primary
}
