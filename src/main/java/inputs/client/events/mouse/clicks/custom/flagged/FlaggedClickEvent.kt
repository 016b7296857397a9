/*
 * A mouse click event that carries an extra boolean flag; isFlagged() returns it, and subclasses
 * may override that.
 */
package inputs.client.events.mouse.clicks.custom.flagged

import ui.math.Indent

import app.events.input.click.MouseClickEvent

open class FlaggedClickEvent(mouse: Indent, button: Int, @JvmField val flag: Boolean) :
    MouseClickEvent(mouse, button) {
    open fun isFlagged(): Boolean {
        return flag
    }
}
