package layouts.containers.child

import geometry.shared.core.model.base.spacing.indent.Indent
import components.shared.core.model.base.tree.node.Component
import styling.shared.core.model.base.dsl.attach.attachChildren
import style.api.modifier.Style
import unnamed.Marker

open class ChildLayout @Marker constructor() : Component() {

    init {
        // Runs at construction, so every instance and subclass gets this sizing style.
        attachChildren { applyStyle() }
    }

    companion object {
        @Marker
        private fun Style.Modifier.applyStyle() {
            onChildren { updateChild() }
        }

        // Sizes the layout to the largest width and height among its children
        @Marker
        private fun ChildLayout.updateChild() {
            val sizes = children.map { child -> child.layout.measure(child.shape) }
            // Width and height maxima are taken separately, so children of 10x4 and 6x8 give 10x8.
            // With no children, the size is whatever a fresh Indent.Mutable holds.
            setSize(sizes.fold<Indent, Indent>(Indent.Mutable()) { acc, mutable ->
                acc.merge(maxOf(acc.width, mutable.width),
                          maxOf(acc.height, mutable.height)
                )
            }.size)

        }
    }
}
