/*
 * Base type for world highlights: each has a fixed position and color, a render hook and an on/off
 * check.
 */
package render.world.highlight.entry.base

import app.color2.Color
import app.math.Vec3
import net.minecraft.class_4587
import net.minecraft.class_4597

abstract class HighlightEntry(
    val position: Vec3,
    val color: Color,
    public val enabled: () -> Boolean,
) {
    /**
     * The enabled lambda runs again on each call, so the result is never cached.
     */
    fun isEnabled(): Boolean {
        return enabled()
    }
    abstract fun render(matrices: class_4587, vertexConsumers: class_4597)
}
