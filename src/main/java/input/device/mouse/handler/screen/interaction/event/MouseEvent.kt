/*
 * Open BaseEvent subclass holding a read-only Vec3, mouse, set once at construction.
 */
package input.device.mouse.handler.screen.interaction.event

import app.math.Vec3

import mod.client.render.node.event.BaseEvent

open class MouseEvent(val mouse: Vec3) : BaseEvent()
