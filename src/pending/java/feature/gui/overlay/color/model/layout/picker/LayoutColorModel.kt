package feature.gui.overlay.color.model.layout.picker

import colors.model.base.ColorModel
import layouts.core.ui.component.container.element.base.Layout
import defaults.core.config.color.values.palette.shared.ColorDefaults
import math.core.geometry.vector.types.space.base.Vec3

/**
 * Default colors are read from ColorDefaults on each construction, and Vec3::y then Vec3::x are
 * passed in that order.
 */
open class LayoutColorModel(
    colorData: ColorModel.ColorData =
        ColorModel.ColorData(
            ColorDefaults.defaultPrimary(),
            ColorDefaults.defaultSecondary(),
            ColorDefaults.defaultTertiary()
        )
) : ColorModel<Layout>(
    Layout(),
    colorData,
    Vec3::y,
    Vec3::x,
)
