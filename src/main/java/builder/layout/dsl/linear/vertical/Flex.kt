/*
 * Lays out the visible children in a row or a column. update runs the base update, then sums the
 * children's lengths along the axis with the gaps, takes the largest size across, sizes itself
 * with the padding, and places each child. Hidden children are neither measured nor moved.
 */
package builder.layout.dsl.linear.vertical

import app.math.Vec3
import mod.client.render.node.base.core.Node
import mod.client.render.node.shape.solid.impl.SolidNode

/**
 * Cards one after another along the axis, [gap] apart, inside [padding]. [spacing] places the run along the
 * axis and [crossAlignment] each child across it, as fractions of the free room; [fillWidth] takes the parent's width.
 */
open class Flex(val row: Boolean) : SolidNode() {
    var fillWidth = false
    var spacing = Vec3()
    var crossAlignment = Vec3()
    var padding = Vec3()
    var gap = 0.0

    fun addAll(nodes: List<Node>) = nodes.forEach { addChild(it) }

    override fun update() {
        super.update()
        val shown = children.filter { it.isVisible }
        // Gaps fall only between children: three children with gap 4 add 8, and coerceAtLeast
        // keeps an empty run at 0.
        val along = shown.sumOf { if (row) it.size.x else it.size.y } + gap * (shown.size - 1).coerceAtLeast(0)
        val across = shown.maxOfOrNull { if (row) it.size.y else it.size.x } ?: 0.0
        // With fillWidth set and no parent, the width is 0.
        val width = if (fillWidth) parent?.size?.x ?: 0.0 else (if (row) along else across) + padding.x * 2
        size = Vec3(width, (if (row) across else along) + padding.y * 2)
        // Only rows shift the run by spacing. Example: width 100, padding 5 and 60 of children
        // leave 30 free, so spacing 0.5 starts the run at 15. Columns always start at the top.
        var at = (if (row) size.x - padding.x * 2 - along else 0.0) * spacing.x
        for (child in shown) {
            val free = if (row) across - child.size.y else size.x - padding.x * 2 - child.size.x
            child.position = if (row) Vec3(padding.x + at, padding.y + free * crossAlignment.y) else Vec3(padding.x + free * crossAlignment.x, padding.y + at)
            at += (if (row) child.size.x else child.size.y) + gap
        }
    }
}

fun vertical(block: Flex.() -> Unit) = Flex(false).apply(block)

/** Adds a child and gives it back. */
fun <T : Node> Node.layout(child: T) = addChild(child)

/** The room a node keeps from its place. */
var Node.margin: Vec3
    get() = offset
    set(value) {
        offset = value
    }
