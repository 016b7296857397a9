/*
 * Creates a TextInput, empty by default, and runs a block on it.
 */
package norrotia.text.field.dsl

import uicore.view.tree.component.base.types.Component
import textinput.editing.fieldbase.abstracts.caret.commit.focus.TextInput

/**
 * The block's receiver is Component, not TextInput.
 */
fun buildTextInput(
    text: String = "",
    placeholder: String = "",
    block: Component.() -> Unit = { }
) = TextInput(
    text,
    placeholder,
).apply(block)
