/*
 * A one-line text field node that keeps a cursor index into its child text node and edits that
 * text through key and character events. A mouse click changes focus only when hover and focus
 * disagree. Key presses and typed characters are acted on only while the field is focused, and the
 * ones it handles are detained. Enter calls onCommit, which by default posts the current text
 * through the node's event dispatcher.
 */
package textinput.editing.fieldbase.abstracts.caret.commit.focus

import app.math.Vec3
import mod.client.render.node.base.core.Node
import mod.client.render.node.event.CharTypedEvent
import mod.client.render.node.event.SetTextEvent
import mod.client.render.node.style.style
import mod.client.render.node.widget.TextNode
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_310
import net.minecraft.class_332
import org.lwjgl.glfw.GLFW
import ui.theme.Colors

typealias TextInput = BaseTextInput

/**
 * A one-line text field: a click focuses it, a click elsewhere leaves it; while focused it takes typed
 * characters at the cursor, Backspace deletes before it, Enter commits (a [SetTextEvent] with the text).
 */
open class BaseTextInput(inputText: String, open val placeholder: String) : Node() {
    /**
     * The text is inset by 3 on both axes, the same offset the placeholder is drawn at.
     */
    val input = addChild(TextNode(inputText).apply { position = Vec3(3.0, 3.0) })
    /**
     * Starts after the last character, so typing appends to the initial text.
     */
    var cursorPosition = inputText.length
    var isActive = false
        private set
    val eventSink get() = eventDispatcher
    val query get() = input.text

    init {
        size = Vec3(100.0, 15.0)
        color = Colors.primary
        style {
            mouseClick {
                // A click on the field while it is focused, or off it while it is not, changes
                // nothing and fires no focus callback.
                if (isHovered != isActive) {
                    isActive = isHovered
                    onFocusChanged(isActive)
                }
            }
            keyPress {
                if (!isActive) return@keyPress
                // Keys other than Backspace and Enter return early and are not detained.
                when (it.keyCode) {
                    // At cursor 0 nothing is deleted, yet the key press is still detained below.
                    GLFW.GLFW_KEY_BACKSPACE -> if (cursorPosition > 0) {
                        input.text = input.text.removeRange(cursorPosition - 1, cursorPosition)
                        cursorPosition--
                    }
                    GLFW.GLFW_KEY_ENTER -> onCommit()
                    else -> return@keyPress
                }
                it.detain()
            }
        }
        eventDispatcher.addHandler(CharTypedEvent::class) { _, event ->
            if (isActive) {
                event as CharTypedEvent
                // The character is inserted at the cursor, and the cursor then moves past it: with
                // "ab" and cursor 1, typing x gives "axb" and cursor 2.
                input.text = StringBuilder(input.text).insert(cursorPosition++, event.chr).toString()
                event.detain()
            }
        }
    }

    open fun onCommit() {
        eventSink.post(SetTextEvent(input.text))
    }

    open fun onFocusChanged(isFocused: Boolean) {}

    /** Subclasses that show suggestions hide them here. */
    open fun dismissSuggestions() {}

    override fun doRender(ctx: class_332, delta: Float) {
        ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = color.toArgb())
        // The placeholder is drawn only while the text is empty, in the placeholder colour at the
        // text's inset.
        if (input.text.isEmpty()) ctx.method_51433(class_310.method_1551().field_1772, placeholder, 3, 3, Colors.placeholder.toArgb(), false)
    }
}
