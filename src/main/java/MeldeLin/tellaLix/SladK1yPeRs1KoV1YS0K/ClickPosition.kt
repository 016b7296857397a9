package MeldeLin.tellaLix.SladK1yPeRs1KoV1YS0K

import app.math.Vec3

import input.device.mouse.handler.screen.interaction.event.MouseEvent as MouseInput

// A mouse input together with the cursor coordinates it happened at.
open class ClickPosition(mouse: Vec3, val x: Double, val y: Double) : MouseInput(mouse)
