package colorbuilder.ui.theme.scope.dsl

import ui.theme.ColorDefaults
import mod.client.gui.widget.color.ColorScope

/**
 * Creates a color scope that can be used to customize the color scheme.
 * @param enabled Determines if the color scope is enabled - the default is disabled.
 * @param colorData The data for the color scope.
 * @param block Applied to the created color scope.
 * @see ColorScope
 * @see ColorScope.ColorData
 */
fun colorScope(
    enabled: Boolean = false,
    colorData: ColorScope.ColorData = ColorScope.ColorData(
        ColorDefaults.primary,
        ColorDefaults.secondary,
        ColorDefaults.accent,
        ColorDefaults.background,
    ),
    block: ColorScope.() -> Unit = {}
): ColorScope {
    val colorScope = ColorScope(enabled, colorData)
    // The block runs after construction, so it sees the given enabled flag and colorData and can
    // override them; the same instance is returned.
    colorScope.block()
    return colorScope
}
