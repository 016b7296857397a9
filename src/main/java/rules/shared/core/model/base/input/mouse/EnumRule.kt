package rules.shared.core.model.base.input.mouse

import ui.math.Indent
import app.events.input.click.MouseClickEvent
import unnamed.Marker

/**
 * Passes mouse and button straight to MouseClickEvent, adding no members.
 */
open class EnumRule @Marker constructor(mouse: Indent, button: Int) : MouseClickEvent(mouse, button)
