/*
 * Makes a ToggleSwitch, filling any colours not given from ColorDefaults' primary, secondary,
 * accent and background, in that order, and then runs a configuration block on the new instance.
 */
package colorbuilder.ui.theme.scope.dsl

import ui.theme.ColorDefaults
import mod.client.gui.widget.color.ToggleSwitch

/**
 * Creates a toggle switch in the given colours.
 * @param enabled Determines if the toggle switch is enabled - the default is disabled.
 * @param colorData The data for the toggle switch.
 * @param block Applied to the created toggle switch.
 * @see ToggleSwitch
 * @see ToggleSwitch.ColorData
 */
fun toggleSwitch(
    enabled: Boolean = false,
    colorData: ToggleSwitch.ColorData = ToggleSwitch.ColorData(
        ColorDefaults.primary,
        ColorDefaults.secondary,
        ColorDefaults.accent,
        ColorDefaults.background,
    ),
    block: ToggleSwitch.() -> Unit = {}
): ToggleSwitch {
    // Each call makes a new switch, and the default ColorData is built again on each call because
    // Kotlin evaluates default arguments per call.
    val toggleSwitch = ToggleSwitch(enabled, colorData)
    // The block runs after construction, so it sees the given enabled flag and colorData and can
    // override them; the same instance is returned.
    toggleSwitch.block()
    return toggleSwitch
}
