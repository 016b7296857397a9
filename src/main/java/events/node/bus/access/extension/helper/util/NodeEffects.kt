package events.node.bus.access.extension.helper.util

import borders.ui.style.decoration.outline.Border
import mod.client.render.node.base.core.Node
import mod.client.render.node.modifier.OutlineModifier
import mod.client.render.node.style.attach
import mod.client.render.node.style.events

/** The node's own event dispatcher. */
fun Node.eventBus() = events()

/** Draws [border] around the node. */
fun Node.addEffect(border: Border) = attach(OutlineModifier(border.color, border.width))
