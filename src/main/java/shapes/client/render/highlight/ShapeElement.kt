/*
 * A HighlightEntry that carries a class_265 shape in addition to the position, color and enabled
 * predicate it forwards to the base class. Its render override reads position and color from the
 * base.
 */
package shapes.client.render.highlight

import app.math.Vec3

import app.color2.Color

import layers.client.render.layer.RenderLayers

import render.world.highlight.entry.base.HighlightEntry

import net.minecraft.class_265
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_9974

import unnamed.Marker

/**
 * enabled is only passed to HighlightEntry; nothing here reads it.
 */
class ShapeElement(
    position: Vec3,
    val shape: class_265,
    color: Color,
    enabled: () -> Boolean,
) : HighlightEntry(position, color, enabled) {

    @Marker
    override fun render(matrices: class_4587, vertexConsumers: class_4597) {
        // Draws the shape into the lines layer buffer, offset by position, in the color's ARGB.
        class_9974.method_62296(
            matrices,
            vertexConsumers.getBuffer(RenderLayers.lines()),
            this.shape,
            this.position.x,
            this.position.y,
            this.position.z,
            this.color.toArgb(),
        )
    }
}
