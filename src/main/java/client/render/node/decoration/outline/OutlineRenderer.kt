package client.render.node.decoration.outline

import mod.client.render.node.animation.property

import uicore.view.tree.component.base.types.Component

import app.color2.Color

import net.minecraft.class_332

import ui.theme.ColorDefaults

import mod.client.render.util.draw.shape.rect.drawOutline

open class OutlineRenderer(open var cornerRadius: Int) : Component() {

    open var outlineColor: Color by property(ColorDefaults.primary)
    open var outlineWidth: Double by property(2.0)
    
    override fun doRender(ctx: class_332, tickDelta: Float) {
        super.doRender(ctx, tickDelta)

        // Drawn after super.doRender so the outline lands on top of whatever the base pass drew. It
        // spans the full size from the local origin.
        ctx.drawOutline(
            0.0,
            0.0,
            size.x,
            size.y,
            0.0,
            this.outlineWidth,
            this.cornerRadius,
            outlineColor.toArgb()
        )
    }

}
