package client.render.node.decoration.outline

import client.render.node.state.delegate.property

import client.render.node.tree.base.component.core.Component

import client.util.graphics.color.Color

import net.minecraft.class_332

import client.render.theme.style.palette.color.defaults.ColorDefaults

import client.render.util.draw.shape.outline.context.drawOutline

open class OutlineRenderer(open var cornerRadius: Int) : Component() {

    open var outlineColor: Color by property(ColorDefaults.PRIMARY.color)
    open var outlineWidth: Double by property(2.0)
    
    override fun render(ctx: class_332, tickDelta: Float) {
        super.render(ctx, tickDelta)

        // Drawn after super.render so the outline lands on top of whatever the base pass drew. It
        // spans the full size from the local origin.
        ctx.drawOutline(
            0.0,
            0.0,
            size.x,
            size.y,
            0.0,
            this.outlineWidth,
            this.cornerRadius,
            outlineColor.rgb
        )
    }

}
