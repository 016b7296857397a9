/*
 * Builds a Color from Double channels by narrowing each to a Float.
 */
package colorutils.gui.render.color.factory

import app.color2.Color

/** Colours from their red, green and blue parts in 0..1. */
object ColorFactory {
    fun rgb(red: Double, green: Double, blue: Double) = Color(red.toFloat(), green.toFloat(), blue.toFloat())
}
