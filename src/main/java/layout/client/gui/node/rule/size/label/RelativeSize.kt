/*
 * Sizes a node from its parent on every render and update event. Each axis that has a Scale
 * becomes that Scale applied to the parent's size, less twice the parent's indent. An axis without
 * a Scale keeps the node's own size. The isUpdating flag keeps a size change that fires another
 * event from running the layout again inside itself.
 */
package layout.client.gui.node.rule.size.label

import ui.math.Indent
import mod.client.render.node.rule.RuleRegistry
import mod.client.render.node.rule.Scale
import ui.math.indent
import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent
import mod.client.render.node.base.core.NodeBase
import mod.client.render.node.event.UpdateEvent
import uikit.node.layout.box.common.LayoutBox

/**
 * RelativeSize will override current nodes' size information.
 */
class RelativeSize<N : NodeBase>(
    val xLimit: Scale? = null,
    val yLimit: Scale? = null,
    val useMargin: Boolean = true
) : RuleRegistry<N>() {

    // Guards against re-entering while the node's size is being set
    private var isUpdating = false

    private fun applyLayout(node: NodeBase) {
        if (isUpdating) return
        isUpdating = true
        // A node without a parent keeps its current size.
        node.parent?.let {
            val parentSize = it.size
            // The indent is taken off only when useMargin is set and the parent is a LayoutBox.
            // Otherwise a zero indent is used and nothing is subtracted.
            val margin = if (useMargin && it is LayoutBox) it.indent
            else Indent.zero()
            // The margin is taken off both sides. If get returns 200 and margin.x is 10, the width
            // becomes 180. Without a limit, the width stays as it is.
            val width = xLimit?.get(parentSize.x)?.minus(margin.x * 2) ?: node.size.x
            val height = yLimit?.get(parentSize.y)?.minus(margin.y * 2) ?: node.size.y
            // Size is assigned only when a dimension actually differs.
            if (width != node.size.x || height != node.size.y)
                node.size = indent(width, height)
        }

        // The flag is cleared outside the let block, so the guard is also clear after a parentless
        // node's event.
        isUpdating = false
    }

    /**
     * Both events run the same layout, so the size follows the parent before drawing and on each
     * update.
     */
    init {
        register<RenderEvent> { applyLayout(this) }

        register<UpdateEvent> { applyLayout(this) }
    }
}
