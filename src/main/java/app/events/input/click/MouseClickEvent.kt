package app.events.input.click

import app.math.Vec3
import input.device.mouse.handler.screen.interaction.event.MouseEvent

/**
 * Button codes: 0 left, 1 right, 2 middle; any other code matches none.
 */
open class MouseClickEvent(mouse: Vec3, open val button: Int) : MouseEvent(mouse){
    open val isRight get() = button == 1
    open val isLeft get() = button == 0
    open val isMiddle get() = button == 2
}
