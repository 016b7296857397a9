/*
 * Creates a ColorScope from the flag and color data, which default to the theme's primary,
 * secondary and tertiary colors.
 */
package app.color

import colors.model.base.ColorModel
import colors.model.base.ColorScope
import ui.theme.ColorDefaults
import unnamed.Marker

@Marker
fun buildColors(fast: Boolean = false,
                colorData: ColorModel.ColorData = ColorModel.ColorData(ColorDefaults.primary,
                                                                         ColorDefaults.secondary,
                                                                         ColorDefaults.tertiary),
                block: ColorScope.() -> Unit = { }): ColorScope {
    // apply runs block on the new scope, then returns that same scope.
    return ColorScope(fast, colorData).apply(block)
}
