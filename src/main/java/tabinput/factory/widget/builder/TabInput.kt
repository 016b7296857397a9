package tabinput.factory.widget.builder

import widgets.forms.fields.autocomplete.AutocompleteInput

/** A text field with [label] as its placeholder: Tab asks its listeners for names (a SuggestEvent) and cycles through them, Enter takes one. */
fun tabInput(label: String, block: AutocompleteInput.() -> Unit) = AutocompleteInput("", label).apply(block)
