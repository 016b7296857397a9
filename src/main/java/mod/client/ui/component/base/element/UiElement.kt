/*
 * Makes a widget that occupies its own Bounds and treats its children as tasks. addTasks adds them
 * as children, and activeTasks returns a copy, so changing the children while going over that list
 * does not disturb it.
 */
package mod.client.ui.component.base.element

import lorrinia.client.gui.task.host.api.TaskHost
import mod.client.render.node.base.core.Node
import mod.client.ui.layout.geometry.bounds.Bounds
import widgets.api.core.base.elements.abstracts.AbstractWidget

/** A widget that takes a place of its own (a screen's or an overlay's) and holds tasks over its content. */
open class UiElement : AbstractWidget(), TaskHost {
    /** Sets the element's place before it is shown; subclasses stretch it where they need. */
    open fun initBackground() {}

    fun setBounds(bounds: Bounds) {
        // Only position and size are replaced; offset and align still apply, so a non-zero align
        // moves the element away from the corner in bounds.
        position = bounds.position
        size = bounds.size
    }

    /** Lifts the element to depth z, before what lies lower. */
    fun setDepth(depth: Float) {
        // Only offset.z changes, and the x and y of offset are kept; localPosition takes offset.z
        // as the element's depth.
        offset = offset.copy(z = depth.toDouble())
    }

    /** The element leaves its parent. */
    open fun close() {
        // Does nothing on an element without a parent, and its children stay attached to it.
        parent?.remove(this)
    }

    override fun activeTasks(): List<Node> = children.toList()

    override fun addTasks(vararg tasks: Node) = tasks.forEach { addChild(it) }
}
