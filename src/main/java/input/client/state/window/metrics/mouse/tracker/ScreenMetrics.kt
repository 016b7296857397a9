/*
 * Both values are getters, so every read fetches the current Mouse.position and Screen.size.
 */
package input.client.state.window.metrics.mouse.tracker

import ui.input.Mouse
import ui.screen.Screen

/** Where the mouse is and how big the scaled window is, in GUI coordinates. */
object ScreenMetrics {
    val mousePosition get() = Mouse.position
    val windowSize get() = Screen.size
}
