package norrotia.text.field.dsl

import elements.ui.core.model.base.tree.node.Component
import inputs.text.field.widget.TextInput

/**
 * block sees the input only as a Component; apply still returns the TextInput.
 */
fun buildTextInput(
    text: String = "",
    placeholder: String = "",
    block: Component.() -> Unit = { }
) = TextInput(
    text,
    placeholder,
).apply(block)
