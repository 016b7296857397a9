package app.color

import colorscope.shared.core.model.scope.ColorScope2
import palette.shared.core.model.base.colors.defaults.ColorDefaults
import unnamed.Marker

@Marker
fun buildColors(fast: Boolean = false,
                colorData: ColorScope2.ColorData = ColorScope2.ColorData(ColorDefaults.primary,
                                                                         ColorDefaults.secondary,
                                                                         ColorDefaults.tertiary),
                block: ColorScope2.() -> Unit = { }): ColorScope2 {
    // The block runs after construction, so it sees the given colorData. The default empty block
    // returns the scope unchanged.
    return ColorScope2(fast, colorData).apply(block)
}
