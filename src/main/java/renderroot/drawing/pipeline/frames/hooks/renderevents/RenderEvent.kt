package renderroot.drawing.pipeline.frames.hooks.renderevents

import net.minecraft.class_332

import fenleNix.sLAdKiYpersIk0V1YsOK.sladK1YP3rSIk0vIYS0K.Renderer

/**
 * Adds nothing beyond Renderer; context and tick delta pass through unchanged.
 */
open class RenderEvent(context: class_332, tickDelta: Float) : Renderer(context, tickDelta)
