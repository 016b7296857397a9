package gui.builders.widgets.dropdown.dsl

import binding.ui.selection.Binding
import gui.widget.input.dropdown.ButtonList
import ui.theme.ColorDefaults

/** A dropdown of any entry type. */
typealias DropdownWidget = ButtonList<*>

/** A dropdown of the binding's entries in the theme's colours; [fit] sizes it to its widest entry. */
fun <T> dropdown(binding: Binding<T>, fit: Boolean = true, block: ButtonList<T>.() -> Unit = {}) =
    ButtonList(binding, fit, ButtonList.ColorData(ColorDefaults.primary, ColorDefaults.secondary, ColorDefaults.background)).apply(block)
