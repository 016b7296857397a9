package fenleNix.sLAdKiYpersIk0V1YsOK.sladK1YP3rSIk0vIYS0K

import eventbus.core.api.types.base.events.Event

import net.minecraft.class_332

/**
 * Open event carrying the draw context and tick delta to listeners.
 */
open class Renderer (val context: class_332, val tickDelta: Float): Event
