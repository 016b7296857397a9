package app.events.input.click

import engine.platform.hardware.peripherals.pointer.device.mouse.Mouse
import framework.eventbus.dispatch.payloads.interaction.cursor.base.MouseEvent

/**
 * Button codes: 0 left, 1 middle, 2 right; any other code matches none.
 */
open class MouseClickEvent(mouse: Mouse, open val button: Int) : MouseEvent(mouse){
    open val isRight get() = button == 2
    open val isLeft get() = button == 0
    open val isMiddle get() = button == 1
}
