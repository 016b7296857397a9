package divider.modifier.model.line.separator.base

import app.math.Vec3
import mod.client.render.node.base.core.Node
import mod.client.render.node.rule.BaseElement
import mod.client.render.util.draw.shape.rect.drawRectangle
import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent
import ui.theme.Colors

/** A line under the node, [margin] in from its sides (x) and below it (y), while [visible]. */
class Divider<N : Node>(val visible: Boolean = true, val margin: Vec3 = Vec3()) : BaseElement<N>() {
    init {
        register<RenderEvent> {
            if (visible) it.context.drawRectangle(margin.x, size.y + margin.y, size.x - margin.x, size.y + margin.y + 1, color = Colors.outline.toArgb())
        }
    }
}
