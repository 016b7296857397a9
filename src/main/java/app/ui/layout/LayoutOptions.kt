/*
 * Holds a single HUD sizing flag, which is true by default.
 */
package app.ui.layout

/** How a HUD element takes its size: [fixed] keeps the size it was given instead of its text's. */
data class LayoutOptions(val fixed: Boolean = true)

fun layoutOptions() = LayoutOptions()
