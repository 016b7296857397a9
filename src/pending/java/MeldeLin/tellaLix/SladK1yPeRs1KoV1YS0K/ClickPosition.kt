package MeldeLin.tellaLix.SladK1yPeRs1KoV1YS0K

import core.api.input.device.mouse.state.model.Mouse

import shared.client.event.input.mouse.base.model.MouseInput

// A mouse input together with the cursor coordinates it happened at.
open class ClickPosition(mouse: Mouse, val x: Double, val y: Double) : MouseInput(mouse)
