package render.effects.post.shader.blur.background.util

import mod.client.render.effect.blur.shader.draw.BlurRenderer
import net.minecraft.class_332

/** Blurs what was drawn so far, at the default strength. */
fun class_332.blur() = BlurRenderer.render(this, 0f)
