/*
 * Forwards the mouse to MouseMath.scaledMousePos and returns its result.
 */
package input.client.mouse.util

import app.client.input.mouse.MouseMath
import net.minecraft.class_312

/** The mouse's position in GUI coordinates. */
object MouseUtil {
    fun position(mouse: class_312) = MouseMath.scaledMousePos(mouse)
}
