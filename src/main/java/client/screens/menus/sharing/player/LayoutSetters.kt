/*
 * Each function forwards to one node property or style hook; only the hover and text-colour
 * setters do more than assign.
 */
package client.screens.menus.sharing.player

import app.color2.Color
import app.math.Vec3
import hud.api.widgets.base.feature.core.setAutoSize
import mod.client.render.node.base.core.Node
import mod.client.render.node.style.style
import mod.client.render.node.widget.TextNode
import selectorwidget.client.gui.screen.settings.fastselector.tooltip
import uikit.node.layout.box.common.LayoutBox

// The node and layout properties in the call form that the share menu writes them in.
/** A box that fills itself to fit its children. */
fun LayoutBox.setFill(fill: Boolean) = setAutoSize(fill)

fun Node.size() = size

/**
 * Sets only x; the other coordinates stay as they were.
 */
fun Vec3.setX(x: Double) {
    this.x = x
}

fun Node.setBackground(color: Color) {
    this.color = color
}

/** Hovering shows [hovered]; leaving shows the background set before. */
fun Node.setHoverBackground(hovered: Color) {
    // The idle colour is read when this is called, so setBackground must come first; a colour set
    // later is replaced on the first hover exit.
    val idle = color
    style { hover { color = if (it.state) hovered else idle } }
}

/** The colour of the node's own text children, as they stand now. */
fun Node.setTextColor(color: Color) = children.filterIsInstance<TextNode>().forEach { it.textColor = color }

/** Lines shown by the mouse while the node is hovered. */
fun Node.setHints(lines: List<String>) = tooltip(lines)
