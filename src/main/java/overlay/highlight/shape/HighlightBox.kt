/*
 * Builds a box from its position and size and passes its corners, color and matrices to
 * class_9974.method_62292, writing into the buffer for RenderLayers.layer().
 */
package overlay.highlight.shape

import app.math.Vec3;

import app.color2.Color;

import layers.client.render.layer.RenderLayers;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_9974;

import render.world.highlight.entry.base.HighlightEntry;

import unnamed.Marker;

/**
 * Only size is kept here; position, color and the enabled check go to HighlightEntry.
 */
class HighlightBox @Marker constructor(position: Vec3, @get:Marker val size: Vec3, color: Color, enabled: () -> Boolean) : HighlightEntry(position, color, enabled) {

    /**
     * With position (0,0,0) and size (2,3,2), the corners come out as (-1,0,-1) and (1,3,1).
     */
    @Marker
    override fun render(matrices: class_4587, vertexConsumers: class_4597) {
        // Box is centered on x/z and grows upwards from the position's y
        class_9974.method_62292(
            matrices,
            vertexConsumers.getBuffer(RenderLayers.layer()),
            position.x - size.x / 2,
            position.y,
            position.z - size.z / 2,
            position.x + size.x / 2,
            position.y + size.y,
            position.z + size.z / 2,
            color.r,
            color.g,
            color.b,
            color.alpha
        )
    }
}
