/*
 * Base for coloured boxes that wrap one child node. The box starts in the primary colour, turns
 * secondary while hovered, and resizes itself from the child's size whenever the child updates.
 * ColorScope, ColorRegion and ColorBuilder supply the child and the colours, and ColorBuilder
 * falls back to the theme's colours.
 */
package colors.model.base

import app.color2.Color
import app.math.Vec3
import mod.client.render.node.base.core.Node
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.style.style
import mod.client.render.node.widget.TextNode
import ui.theme.Colors

/**
 * A coloured box around [node]: filled with the first colour, the second while the mouse is over it.
 * [horizontal] and [vertical] pick the axes of the node's size that the box spans.
 */
open class ColorModel<N : Node>(
    val node: N,
    val colorData: ColorData,
    val horizontal: (Vec3) -> Double = Vec3::x,
    val vertical: (Vec3) -> Double = Vec3::y,
) : SolidNode() {
    data class ColorData(val primary: Color, val secondary: Color, val tertiary: Color)

    init {
        addChild(node)
        /**
         * This is set before the hover style, so the box shows primary until the first hover
         * event.
         */
        color = colorData.primary
        style {
            hover { color = if (it.state) colorData.secondary else colorData.primary }
            // On each update the box takes the child's size along the chosen axes; passing Vec3::y
            // as horizontal, for example, makes the box's width the child's height.
            updateChild { size = Vec3(horizontal(node.size), vertical(node.size)) }
        }
    }
}

/** A colour box; [fast] ones skip the colour animation of their owner. */
class ColorScope(val fast: Boolean, colorData: ColorModel.ColorData) : ColorModel<Node>(Node(), colorData)

/** A colour box around a label. */
class ColorRegion(label: String, var enabled: Boolean, colorData: ColorModel.ColorData) : ColorModel<TextNode>(TextNode(label), colorData)

/** A colour box in [columns]; without colours it takes the theme's. */
open class ColorBuilder @JvmOverloads constructor(colorData: ColorModel.ColorData? = null, val columns: Int = 1, node: Node? = null) :
    ColorModel<Node>(node ?: Node(), colorData ?: ColorModel.ColorData(Colors.primary, Colors.secondary, Colors.tertiary))
