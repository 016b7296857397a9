/*
 * Reads the client's mouse on each access and scales it to GUI coordinates.
 */
package ui.input

import app.client.input.mouse.MouseMath
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

/** Where the mouse is now, in GUI coordinates. */
object Mouse {
    val position get() = MouseMath.scaledMousePos(ClientAccess.mouse())
}
