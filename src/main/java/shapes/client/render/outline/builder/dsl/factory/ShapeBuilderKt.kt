/*
 * Builds an OutlineRenderer with the given flags, or FlagBits defaults, runs the block on it, and
 * returns it.
 */
package shapes.client.render.outline.builder.dsl.factory

import mod.client.render.util.draw.shape.rect.FlagBits

import client.render.node.decoration.outline.OutlineRenderer

inline fun outline(flags: Int = FlagBits.defaultFlags(), block: OutlineRenderer.() -> Unit): OutlineRenderer {
    return OutlineRenderer(flags).apply(block)
}
