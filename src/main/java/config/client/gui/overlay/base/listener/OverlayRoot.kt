/*
 * Base for the HUD overlay's root node: children come and go through register and unregister, and
 * onReload lays it out again from the stored indent.
 */
package config.client.gui.overlay.base.listener

import app.math.Vec3
import mod.client.render.node.base.core.Node
import net.minecraft.class_332
import ui.screen.Screen

/** The HUD overlay's root: it fills the window within its indent and holds the HUD widgets. */
abstract class OverlayRoot : Node() {
    private var indent = Vec3()

    fun register(child: Node) = addChild(child)

    fun unregister(child: Node) = remove(child)

    fun applyIndent(indent: Vec3) {
        // Only stored; the layout changes on the next onReload.
        this.indent = indent
    }

    /** Lays the overlay out again within the window and its indent. */
    open fun onReload() {
        position = indent
        // The indent is taken off both sides, so a 1920×1080 window with indent 10,10 gives a
        // 1900×1060 area at 10,10.
        size = Screen.size - indent - indent
    }

    /** Draws the overlay as last laid out; [onReload] runs on a change of the window or the config. */
    fun renderHud(context: class_332, delta: Float) = render(context, delta)
}
