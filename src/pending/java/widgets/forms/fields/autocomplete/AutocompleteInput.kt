package widgets.forms.fields.autocomplete

import java.util.LinkedHashSet

import textnode.model.basic.TextNode

import textevent.changes.notify.settext.SetTextEvent

import palette.theme.scheme.swatch.tones.accent.shared.Colors2

import uitools.layout.tree.hooks.dsl.builders.functions.eventsOf
import uitools.layout.tree.hooks.dsl.builders.functions.style

import elementdsl.factory.construct.makers.labels.creation.helpers.Elements

import shading.borders.outline.strokes.width.Shade

import colordefaults.presets.textcolors.hints.fallback.values.constants.ColorDefaults

import textinput.editing.fieldbase.abstracts.caret.commit.focus.BaseTextInput

import suggestions.requests.query.SuggestEvent

open class AutocompleteInput(inputText: String, placeholder: String) : BaseTextInput(inputText, placeholder) {

    open val node: TextNode = addNode(
        Elements.text(placeholder) {
            background = Colors2.primary
            borderColor = Shade.create(5.0, 1.0)
            textColor = ColorDefaults.placeholder

            style {
                preTransform {
                    // The suggestion node shows only once some text has been typed.
                    visible = input.text.isNotEmpty()
                }
            }
        }
    )

    open var options: List<String> = listOf()
    open var currentOptionIndex = 0

    init {
        style {
            keyPress {
                // 258 is GLFW_KEY_TAB
                if (isActive && it.keyCode == 258) {
                    // Suggestions are requested only when none are cached, so later Tab presses
                    // just cycle.
                    if (options.isEmpty()) {
                        val suggestEvent = SuggestEvent(query, LinkedHashSet())
                        eventsOf(this).dispatch(suggestEvent)
                        // With a future, options fill in and the first is shown when it completes.
                        // Without one, results are read now and shown by the block below.
                        suggestEvent.future?.thenAccept { list ->
                            options = list
                            currentOptionIndex = 0
                            node.text = options[currentOptionIndex++]
                            eventSink.dispatch(SetTextEvent(node.text))
                        } ?: run {
                            options = suggestEvent.results.toList()
                            currentOptionIndex = 0
                        }
                    }
                    if (options.isNotEmpty()) {
                        // Wraps so repeated Tab presses cycle through the options; with 3 options
                        // an index of 3 becomes 0.
                        currentOptionIndex %= options.size
                        node.text = options[currentOptionIndex++]
                        eventSink.dispatch(SetTextEvent(node.text))
                    }
                }
                it.detain()
            }
        }
    }

    override fun onCommit() {
        if (options.isNotEmpty()) {
            // The index is advanced after each suggestion is shown, so minus one gives the option
            // currently displayed.
            val selected = options[currentOptionIndex - 1]
            dismissSuggestions()
            input.text = selected
            cursorPosition = input.text.length
            resetAutocomplete()
        } else {
            super.onCommit()
        }
    }

    override fun onFocusChanged(isFocused: Boolean) {
        // Cached options are cleared on any focus change.
        resetAutocomplete()
        super.onFocusChanged(isFocused)
    }

    // Clears the shown suggestion and the cached options.
    open fun resetAutocomplete() {
        node.text = ""
        options = emptyList()
    }

}
