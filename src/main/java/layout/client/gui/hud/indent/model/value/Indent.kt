/*
 * Indent is Vec3 under another name, and defaultIndent sets four units on x and y.
 */
package layout.client.gui.hud.indent.model.value

import app.math.Vec3

/** The HUD's distance from the window's edges. */
typealias Indent = Vec3

fun Vec3.Companion.defaultIndent() = Vec3(4.0, 4.0)
