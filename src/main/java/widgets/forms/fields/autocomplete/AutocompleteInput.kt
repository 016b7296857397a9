/*
 * A text input that cycles through completions when Tab is pressed. On the first Tab with no
 * cached options, it dispatches a SuggestEvent and fills the options from the event's future or
 * its results set. Each Tab then puts the next option in a text node and dispatches a
 * SetTextEvent. Committing writes the last shown option into the input. Focus changes and commits
 * clear the options, so the next Tab queries again.
 */
package widgets.forms.fields.autocomplete

import java.util.LinkedHashSet

import mod.client.render.node.widget.TextNode

import mod.client.render.node.event.SetTextEvent

import ui.theme.Colors

import mod.client.render.node.style.eventsOf
import mod.client.render.node.style.style

import mod.client.render.node.widget.text
import mod.client.render.node.style.dispatch

import ui.theme.ColorDefaults

import textinput.editing.fieldbase.abstracts.caret.commit.focus.BaseTextInput

import mod.client.render.node.event.SuggestEvent

import org.lwjgl.glfw.GLFW

open class AutocompleteInput(inputText: String, placeholder: String) : BaseTextInput(inputText, placeholder) {

    open val node: TextNode = addNode(
        text(placeholder) {
            background = Colors.primary
            textColor = ColorDefaults.placeholder

            style {
                preTransform {
                    // The node is visible only while the input holds text.
                    visible = input.text.isNotEmpty()
                }
            }
        }
    )

    open var options: List<String> = listOf()
    /**
     * Holds the index of the next option to show, one past the option currently displayed.
     */
    open var currentOptionIndex = 0

    init {
        style {
            keyPress {
                if (isActive && it.keyCode == GLFW.GLFW_KEY_TAB) {
                    if (options.isEmpty()) {
                        val suggestEvent = SuggestEvent(query, LinkedHashSet())
                        eventsOf(this).dispatch(suggestEvent)
                        // With a future still running, options fill in and the first is shown when
                        // it completes. Without one, or with one already done, results are read now
                        // and shown by the block below.
                        suggestEvent.future?.takeUnless { it.isDone && !it.isCompletedExceptionally }?.thenAccept { list ->
                            options = list
                            currentOptionIndex = 0
                            if (options.isEmpty()) return@thenAccept
                            node.text = options[currentOptionIndex++]
                            eventSink.dispatch(SetTextEvent(node.text))
                        } ?: run {
                            options = suggestEvent.future?.join() ?: suggestEvent.results.toList()
                            currentOptionIndex = 0
                        }
                    }
                    if (options.isNotEmpty()) {
                        // Wraps the index around. With three options, the index is 3 after the
                        // third Tab, so the modulo gives 0 and the first option shows again.
                        currentOptionIndex %= options.size
                        node.text = options[currentOptionIndex++]
                        eventSink.dispatch(SetTextEvent(node.text))
                    }
                    it.detain()
                }
            }
        }
    }

    override fun onCommit() {
        if (options.isNotEmpty()) {
            // Subtracts one because each display reads the option and then increments the index.
            val selected = options[currentOptionIndex - 1]
            dismissSuggestions()
            input.text = selected
            // Puts the caret after the inserted option.
            cursorPosition = input.text.length
            resetAutocomplete()
        } else {
            super.onCommit()
        }
    }

    override fun onFocusChanged(isFocused: Boolean) {
        // Drops any suggestion before the base class handles the focus change.
        resetAutocomplete()
        super.onFocusChanged(isFocused)
    }

    // Clears the shown suggestion and the cached options.
    open fun resetAutocomplete() {
        node.text = ""
        options = emptyList()
    }

}
