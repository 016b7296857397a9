/*
 * Adds a pressed flag to a mouse click event, readable directly or through isPressed.
 */
package inputevents.mouse.press

import ui.math.Indent
import app.events.input.click.MouseClickEvent
import unnamed.Marker

open class MousePressEvent @Marker constructor(mouse: Indent, button: Int, val pressed: Boolean) :
    MouseClickEvent(mouse, button) {
    @Marker
    fun isPressed(): Boolean = pressed
}
