/*
 * Node that draws an icon texture stretched over its whole size, with the node's colour as
 * background only when filled. The builder-style setters change the width, height, icon and flags
 * in place.
 */
package graphics.element.image.texture

import app.color2.Color
import app.math.Vec3
import mod.client.render.node.base.core.Node
import net.minecraft.class_2960
import net.minecraft.class_332
import render.gui.layer.texture.GuiTextured
import ui.theme.Colors

/** An icon: its texture over a background colour, which is drawn when [filled]. */
open class Texture : Node() {
    var icon: class_2960? = null
    var filled = false
    /** Rounded corners; the mod's rectangles are drawn square. */
    var rounded = false

    init {
        color = Colors.primary
    }

    /**
     * Only the x of the given vector is used; the current height stays.
     */
    fun width(size: Vec3) {
        this.size = Vec3(size.x, this.size.y)
    }

    fun height(size: Vec3) {
        this.size = Vec3(this.size.x, size.y)
    }

    fun icon(icon: class_2960) {
        this.icon = icon
    }

    fun filled(filled: Boolean) {
        this.filled = filled
    }

    fun rounded(rounded: Boolean) {
        this.rounded = rounded
    }

    fun background(color: Color) {
        this.color = color
    }

    override fun doRender(ctx: class_332, delta: Float) {
        if (filled) super.doRender(ctx, delta)
        val (w, h) = size.x.toInt() to size.y.toInt()
        // Draws the whole texture scaled to the node's size, truncated to ints, so 16.7 by 16.2
        // becomes 16 by 16. Nothing is drawn when no icon is set.
        icon?.let { ctx.method_25290(GuiTextured, it, 0, 0, 0f, 0f, w, h, w, h) }
    }
}
