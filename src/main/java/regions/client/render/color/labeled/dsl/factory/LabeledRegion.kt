/*
 * Creates a ColorRegion from a label, an enabled flag and color data. With no arguments it is
 * enabled, unlabeled and uses the three ColorDefaults colors. It then runs the configuration block
 * on the region.
 */
package regions.client.render.color.labeled.dsl.factory

import colors.model.base.ColorModel
import colors.model.base.ColorRegion
import ui.theme.ColorDefaults
import unnamed.Marker

@Marker
fun labeledRegion(
    label: String = "",
    enabled: Boolean = true,
    colorData: ColorModel.ColorData = ColorModel.ColorData(ColorDefaults.primary, ColorDefaults.secondary, ColorDefaults.tertiary),
    block: ColorRegion.() -> Unit
): ColorRegion {
    val region = ColorRegion(label, enabled, colorData)
    // The block runs before the return, so every change it makes is already in place when the
    // caller receives the region.
    block(region)
    return region
}
