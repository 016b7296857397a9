/*
 * Places a layout widget's node and lets the user drag it in the HUD editor. A press on the
 * hovered node stores the cursor's offset from the node in grab. The release subtracts that offset
 * and this node's screen position and hands the corner to drop, which writes new align and origin
 * fractions into the widget's value. Each update then copies those fractions onto the node.
 */
package binding.widgets.overlay.editor

import app.math.Vec3
import client.events.widgets.editor.handler.HudEditor
import mod.client.render.node.base.core.Node
import mod.client.render.node.event.Release
import mod.client.render.node.style.style
import zentetia.gui.widget.LayoutWidget

/**
 * A HUD widget on the overlay: its node sits where the widget's value says. In the widget editor a press on
 * the node picks it up and the release puts it down there, which becomes the widget's new value.
 */
class WidgetBinding(val widget: LayoutWidget, val elementsEnabled: Boolean) : Node() {
    val items get() = children.toList()
    private var grab: Vec3? = null

    init {
        addChild(widget.node)
        style {
            mouseClick {
                if (HudEditor.isWidgetEditor && widget.node.isHovered) {
                    // Keeping the offset stops the node from jumping so that its corner sits under
                    // the cursor on release.
                    grab = it.mouse - widget.node.screenPosition()
                    it.cancel()
                }
            }
            on(Release::class) { release ->
                val grabbed = grab ?: return@on
                grab = null
                drop(release.mouse - grabbed - screenPosition())
                release.cancel()
            }
        }
    }

    /** The node's corner goes to [corner]: the widget keeps it as fractions of the free room, the node's pivot alike. */
    private fun drop(corner: Vec3) {
        val room = size - widget.node.size
        // Clamped to the range 0 to 1, and 0 when there is no free room. Example: 200 units of
        // room with the corner at 50 gives 0.25.
        fun fraction(at: Double, free: Double) = if (free > 0) (at / free).coerceIn(0.0, 1.0) else 0.0
        val align = Vec3(fraction(corner.x, room.x), fraction(corner.y, room.y))
        widget.updateValue(widget.value.copy(align = align, origin = align.copy()))
    }

    override fun update() {
        // Takes the parent's size when there is a parent, so the fractions span the parent's room.
        size = parent?.size ?: size
        widget.node.align = widget.value.align
        widget.node.anchor = widget.value.origin
        super.update()
    }

    fun removeAll(nodes: List<Node>) = nodes.forEach { remove(it) }
}
