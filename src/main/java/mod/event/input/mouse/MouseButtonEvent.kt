/*
 * Mouse button event that passes position and button straight to MouseClickEvent, left open for
 * subclasses.
 */
package mod.event.input.mouse

import app.math.Vec3
import app.events.input.click.MouseClickEvent
import unnamed.Marker

open class MouseButtonEvent @Marker constructor(mouse: Vec3, button: Int) : MouseClickEvent(mouse, button)
