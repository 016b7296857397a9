package regions.client.render.color.labeled.dsl.factory

import colorregion.client.render.color.region.model.ColorRegion
import colordefaults.client.render.color.config.values.impl.ColorDefaults
import unnamed.Marker

@Marker
fun labeledRegion(
    label: String = "",
    enabled: Boolean = true,
    colorData: ColorRegion.ColorData = ColorRegion.ColorData(ColorDefaults.switchDefault(), ColorDefaults.whileDefault(), ColorDefaults.doubleDefault()),
    block: ColorRegion.() -> Unit
): ColorRegion {
    val region = ColorRegion(label, enabled, colorData)
    // Runs once, changing the region in place before return; block has no default, so every caller
    // must pass one.
    block(region)
    return region
}
