/*
 * Creates ProgressRing instances from one DSL-style function.
 */
package builders.ui.widgets.display.progress.ring.dsl

import app.ui.widgets.controls.display.progress.ProgressRing
import ui.theme.ColorDefaults

/**
 * Colors default to the theme's primary then secondary, and the block runs on the new ring before
 * it is returned.
 */
fun progressRing(
    value: Double = 0.0,
    colorData: ProgressRing.ColorData = ProgressRing.ColorData(
        ColorDefaults.primary,
        ColorDefaults.secondary,
    ),
    block: ProgressRing.() -> Unit = { }
) = ProgressRing(
    value,
    colorData,
).apply(block)
