package builders.ui.widgets.display.progress.ring.dsl

import app.ui.widgets.controls.display.progress.ProgressRing
import theme.ui.style.color.palette.defaults.provider.ColorDefaults

/**
 * Colors default to the ColorDefaults primary and secondary colors, read on each call; block
 * configures the built ring.
 */
fun progressRing(
    value: Double = 0.0,
    colorData: ProgressRing.ColorData = ProgressRing.ColorData(
        ColorDefaults.primaryColor(),
        ColorDefaults.secondaryColor(),
    ),
    block: ProgressRing.() -> Unit = { }
) = ProgressRing(
    value,
    colorData,
).apply(block)
