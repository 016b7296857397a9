/*
 * Ties the generic color model to a node layout, with a new layout per instance and three default
 * theme colors.
 */
package feature.gui.overlay.color.model.layout.picker

import colors.model.base.ColorModel
import layouts.core.ui.render.box.node.flow.NodeLayout as Layout
import ui.theme.ColorDefaults
import app.math.Vec3

/**
 * Passes the Vec3 y accessor, then the x accessor, to the base model.
 */
open class LayoutColorModel(
    colorData: ColorModel.ColorData =
        ColorModel.ColorData(
            ColorDefaults.primary,
            ColorDefaults.secondary,
            ColorDefaults.tertiary
        )
) : ColorModel<Layout>(
    Layout(),
    colorData,
    Vec3::y,
    Vec3::x,
)
