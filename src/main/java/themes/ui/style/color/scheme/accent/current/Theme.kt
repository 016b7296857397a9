package themes.ui.style.color.scheme.accent.current

import ui.theme.Colors

/** The colours of the mod's current theme. */
object Theme {
    val accent get() = Colors.accent
    val hovered get() = Colors.secondary
    val idle get() = Colors.outline

    fun accent() = accent
    fun background() = Colors.background

    /** The about page's icons: their background while hovered and otherwise. */
    val colors get() = this
    val hoverIn get() = hovered
    val hoverOut get() = Colors.primary
}
