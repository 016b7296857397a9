package render.client.gui.draw.shape.quad

import com.mojang.blaze3d.systems.RenderSystem

import net.minecraft.class_10142
import net.minecraft.class_1921
import net.minecraft.class_286
import net.minecraft.class_289
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597

import kotlin.math.max
import kotlin.math.min

import unnamed.Marker

/**
 * Utility object for rendering quads.
 */
object QuadRenderer {
    /**
     * Draws a rectangle.
     * @param matrices The GUI MatrixStack to render the quad on.
     * @param x The x position of one corner.
     * @param y The y position of one corner.
     * @param x2 The x position of the opposite corner.
     * @param y2 The y position of the opposite corner.
     * @param z The z position.
     * @param color The ARGB color of the quad.
     */
    @Marker
    fun drawQuad(
        matrices: class_4587,
        x: Double,
        y: Double,
        x2: Double,
        y2: Double,
        z: Double = 0.0,
        color: Int
    ) {
        // The mode and format chosen here must match putQuad, which writes four vertices per call,
        // each with only a position and a color.
        val buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576)

        // Vertices have to be written before the buffer is ended below; ending it first would
        // leave nothing to draw.
        putQuad(matrices, buffer, x, y, x2, y2, z, color)

        // Blending is switched on before the draw so the alpha byte of color takes effect instead
        // of being drawn opaque.
        RenderSystem.enableBlend()
        RenderSystem.setShader(class_10142.field_53876)
        class_286.method_43433(buffer.method_60800())
    }
    /**
     * Draws a rectangle to a quadBuffer.
     * @param matrices The GUI MatrixStack to render the quad on.
     * @param buffer The VertexConsumer to render the quad on.
     * @param x The x position of one corner.
     * @param y The y position of one corner.
     * @param x2 The x position of the opposite corner.
     * @param y2 The y position of the opposite corner.
     * @param z The z position.
     * @param color The ARGB color of the quad.
     */
    @Marker
    fun putQuad(
        matrices: class_4587,
        buffer: class_4588,
        x: Double,
        y: Double,
        x2: Double,
        y2: Double,
        z: Double = 0.0,
        color: Int
    ) {
        // Taking the matrix from the top of the stack applies the current transform to every
        // vertex, so the coordinates passed in stay relative.
        val matrix = matrices.method_23760().method_23761()

        // Sorting the corners lets callers pass any two opposite corners in any order, e.g. x =
        // 10, x2 = 2 gives minX = 2 and maxX = 10, while the vertex order stays fixed.
        val minX = min(x, x2)
        val maxX = max(x, x2)
        val minY = min(y, y2)
        val maxY = max(y, y2)

        // positions are relative.
        // ordering is: TL BL BR TR order: 0 - 3
        buffer.method_22918(matrix, minX.toFloat(), minY.toFloat(), z.toFloat())
            .method_39415(color)
        buffer.method_22918(matrix, minX.toFloat(), maxY.toFloat(), z.toFloat())
            .method_39415(color)
        buffer.method_22918(matrix, maxX.toFloat(), maxY.toFloat(), z.toFloat())
            .method_39415(color)
        buffer.method_22918(matrix, maxX.toFloat(), minY.toFloat(), z.toFloat())
            .method_39415(color)

    }

    /**
     * Draws a rectangle to a Layer
     * @param matrices The GUI MatrixStack to render the quad on.
     * @param vertexConsumers The VertexConsumerProvider to render the quad on.
     * @param layer The Layer to render the quad on.
     * @param x The x position of one corner.
     * @param y The y position of one corner.
     * @param x2 The x position of the opposite corner.
     * @param y2 The y position of the opposite corner.
     * @param z The z position.
     * @param color The ARGB color of the quad.
     */
    @Marker
    fun putQuadLayer(
        matrices: class_4587,
        vertexConsumers: class_4597,
        layer: class_1921,
        x: Double,
        y: Double,
        x2: Double,
        y2: Double,
        z: Double = 0.0,
        color: Int
    ) {
        // Only vertices are written here; this method sets no blend or shader state and issues no
        // draw itself.
        val buffer = vertexConsumers.getBuffer(layer)
        putQuad(matrices, buffer, x, y, x2, y2, z, color)
    }
}
