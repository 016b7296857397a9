/*
 * Creates a ColorBuilder from color data that defaults to the three ColorDefaults colors, then
 * runs an optional configuration block on it.
 */
package tallania.client.render.builders

import colors.model.base.ColorModel
import colors.model.base.ColorBuilder
import ui.theme.ColorDefaults
import unnamed.Marker

/**
 * apply returns the builder itself, not the block's result. The empty default block leaves the
 * builder exactly as constructed.
 */
@Marker
fun createColor(colorData: ColorModel.ColorData = ColorModel.ColorData(ColorDefaults.primary, ColorDefaults.secondary, ColorDefaults.tertiary), block: ColorBuilder.() -> Unit = {}) = ColorBuilder(colorData).apply(block)
