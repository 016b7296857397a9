package layouts.containers.child

import ui.math.Indent
import uicore.view.tree.component.base.types.Component
import mod.client.render.node.style.NodeStyle
import mod.client.render.node.style.style
import unnamed.Marker

open class ChildLayout @Marker constructor() : Component() {

    init {
        // Runs at construction, so every instance and subclass gets this sizing style.
        style { applyStyle() }
    }

    companion object {
        @Marker
        private fun NodeStyle<ChildLayout>.applyStyle() {
            updateChild { updateChild() }
        }

        // Sizes the layout to the largest width and height among its children
        @Marker
        private fun ChildLayout.updateChild() {
            val sizes = children.map { child -> child.size }
            // Width and height maxima are taken separately, so children of 10x4 and 6x8 give 10x8.
            // With no children, the size is zero.
            size = sizes.fold<Indent, Indent>(Indent()) { acc, childSize ->
                Indent(maxOf(acc.x, childSize.x),
                          maxOf(acc.y, childSize.y)
                )
            }

        }
    }
}
