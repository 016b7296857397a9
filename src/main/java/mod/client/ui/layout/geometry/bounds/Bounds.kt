/*
 * Holds a screen rectangle as a corner and a size. ofWindow gives one at the origin as large as
 * windowSize reports for the window, a shape that UiElement.setBounds takes.
 */
package mod.client.ui.layout.geometry.bounds

import app.math.Vec3
import net.minecraft.class_1041
import resources.client.gui.util.render.textures.windowSize

/** A place on the screen: its corner and its size. */
data class Bounds(val position: Vec3, val size: Vec3) {
    companion object {
        /** The whole scaled window. */
        fun ofWindow(window: class_1041) = Bounds(Vec3(), windowSize(window))
    }
}
