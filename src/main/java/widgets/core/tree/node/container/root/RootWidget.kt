/*
 * The top node of a screen's widget tree. onInit sizes it to the scaled window, and the handle
 * methods pass the screen's mouse, key and character input into the node's own handlers, turning
 * each point into a vector.
 */
package widgets.core.tree.node.container.root

import app.math.Vec3
import client.util.math.geometry.point.Point
import mod.client.render.node.base.core.Node
import ui.screen.Screen

/** The root of a widget tree over a screen: it fills the window and takes the screen's input. */
open class RootWidget : Node() {
    open fun onInit() {
        size = Screen.size
    }

    fun handleMouseClick(point: Point, button: Int) = mouseClicked(Vec3(point.x, point.y), button)
    fun handleMouseRelease(point: Point, button: Int) = mouseReleased(Vec3(point.x, point.y), button)
    fun handleMouseScroll(point: Point, vertical: Double, horizontal: Double) = mouseScrolled(Vec3(point.x, point.y), vertical, horizontal)
    fun handleKeyPress(key: Int) = keyPressed(key)
    fun handleKeyRelease(key: Int) = keyReleased(key)
    fun handleCharTyped(chr: Char, codePoint: Int) = charTyped(chr, codePoint)
}
