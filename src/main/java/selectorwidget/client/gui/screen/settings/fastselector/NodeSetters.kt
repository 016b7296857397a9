/*
 * Extension setters that let the fast selector assign node, layout-box and texture properties in
 * call form, plus mouse-button and hover readers; each one writes straight through to its
 * property, with no checks.
 */
package selectorwidget.client.gui.screen.settings.fastselector

import app.color2.Color
import app.events.input.click.MouseClickEvent
import app.math.Vec3
import borders.ui.style.decoration.outline.Border
import events.node.bus.access.extension.helper.util.addEffect
import mod.client.render.node.base.core.Node
import mod.client.render.node.modifier.OutlineModifier
import mod.client.render.node.style.on
import mod.client.render.node.widget.TextureNode
import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent
import ui.tooltip.TooltipRenderer
import uikit.node.layout.box.common.LayoutBox

// The node properties in the call form that the fast selector writes them in.
fun Node.size(size: Vec3) {
    this.size = size
}

fun Node.offset(offset: Vec3) {
    this.offset = offset
}

fun Node.scale(scale: Vec3) {
    this.scale = scale
}

/**
 * Background and fill both set the same color property, so whichever is called last wins.
 */
fun Node.fill(color: Color) {
    this.color = color
}

fun Node.background(color: Color) = fill(color)

fun Node.isHovered() = isHovered

fun Node.stacking(depth: Float) {
    // toInt truncates toward zero: a depth of 2.9 gives zIndex 2, and -1.5 gives -1.
    style.zIndex = depth.toInt()
}

/**
 * The effect goes on the node passed in, which borderColor passes as itself.
 */
fun Node.border(node: Node, border: Border) = node.addEffect(border)

/** Recolours the node's frame; only a node without one gets a new frame. */
fun Node.borderColor(color: Color) {
    // Only the first OutlineModifier among the rules is recoloured; any later ones keep their
    // colour.
    val outline = rules.firstNotNullOfOrNull { it as? OutlineModifier<*> }
    if (outline != null) outline.color = color else border(this, Border(color))
}

fun Node.outlineColor(color: Color) = borderColor(color)

fun LayoutBox.padding(padding: Vec3) {
    this.padding = padding
}

fun LayoutBox.spacing(spacing: Double) {
    this.spacing = spacing
}

fun TextureNode.contentSize(size: Vec3) {
    textureSize = size
}

/** Shows the lines by the mouse while the node is hovered. */
fun Node.tooltip(lines: List<String>) = on<RenderEvent> { if (isHovered) TooltipRenderer.render(it.context, it.tickDelta, lines) }

/**
 * Both readers pass the event's own flags through unchanged.
 */
fun MouseClickEvent.isLeftButton() = isLeft

fun MouseClickEvent.isRightClick() = isRight
