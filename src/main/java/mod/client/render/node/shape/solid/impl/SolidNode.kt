package mod.client.render.node.shape.solid.impl

import mod.client.render.node.base.core.Node
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332

/** Node that fills its whole bounds with its colour. */
open class SolidNode : Node() {
    override fun doRender(ctx: class_332, delta: Float) {
        // z is left at its default value
        ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = color.toArgb())
    }

    companion object {
        /** A node's size before it is laid out. */
        fun size() = app.math.Vec3()
        fun rgb(red: Double, green: Double, blue: Double) = colorutils.gui.render.color.factory.ColorFactory.rgb(red, green, blue)
    }
}
