package input.device.mouse.handler.screen.interaction.event

import geometry.shapes.linear.algebra.space.coords.vectors.Vec3

import events.base.model.lifecycle.BaseEvent

/**
 * Open base event that carries the mouse as a Vec3 for subclasses.
 */
open class MouseEvent(val mouse: Vec3) : BaseEvent()
