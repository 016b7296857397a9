/*
 * Blurs the background through the draw context at a radius of DEFAULT_RADIUS plus strength, so a
 * strength of 3 gives a radius of 8.
 */
package mod.client.render.effect.blur.shader.draw

import net.minecraft.class_332

/** Blurs what lies behind: the strength is added to the game's own blur radius. */
object BlurRenderer {
    const val DEFAULT_RADIUS = 5f

    fun render(context: class_332, strength: Float) = context.blurBackground(DEFAULT_RADIUS + strength)
}
