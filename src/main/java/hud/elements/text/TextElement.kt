/*
 * Adds a lines setter to the text node that can keep the element's size. One visibility flag can
 * be reached under several names. Call-form setters cover the text and layout properties, and the
 * text function builds an element and applies a setup block to it.
 */
package hud.elements.text

import app.math.Vec3
import app.ui.layout.LayoutOptions
import mod.client.render.node.base.core.Node
import mod.client.render.node.widget.TextNode

/**
 * A HUD widget of text lines: a LayoutWidget binds it to the HUD, where it shows while enabled. It starts
 * without lines, so one whose text is never set draws nothing of its own. The set* forms are the calls its
 * features write for the text node's properties.
 */
open class TextElement(text: String = "") : TextNode(text) {
    /** With fixed options the element keeps the size it was given; by default its size follows its text. */
    var layout: LayoutOptions? = null

    override var lines: List<String>
        get() = super.lines
        set(value) {
            // Example: with fixed layout and size (80, 10), setting three lines still leaves size
            // (80, 10); otherwise the size that super.lines leaves is kept.
            val kept = size
            super.lines = value
            if (layout?.fixed == true) size = kept
        }

    init {
        // layout is still null here, because its initializer runs first, so this assignment never
        // restores a size.
        if (text.isEmpty()) lines = emptyList()
    }

    fun setEnabled(enabled: Boolean) {
        isVisible = enabled
    }

    fun setActive(active: Boolean) = setEnabled(active)
    fun setTextEnabled(enabled: Boolean) = setEnabled(enabled)
    /**
     * All the enable setters write isVisible, so they share one flag.
     */
    fun isEnabled() = isVisible

    /** Replaces the text (the HUD counters rebuild it on each tick). */
    fun text(value: String) {
        text = value
    }

    fun addText(value: String) = text(value)

    @JvmName("replaceText") fun setText(value: String) = text(value)

    /**
     * The JvmName keeps this function from clashing on the JVM with the generated setter of the
     * lines property.
     */
    @JvmName("replaceLines") fun setLines(value: List<String>) {
        lines = value
    }

    /** Adds a child and gives it back. */
    fun <T : Node> attach(child: T) = addChild(child)
    fun <T : Node> layout(child: T) = addChild(child)

    val bounds get() = size

    @JvmName("changeAlign") fun setAlign(value: Vec3) {
        align = value
    }

    /**
     * setOrigin writes anchor.
     */
    @JvmName("changeOrigin") fun setOrigin(value: Vec3) {
        anchor = value
    }

    @JvmName("changeRotation") fun setRotation(value: Vec3) {
        rotation = value
    }

    fun abstractSetLines(value: List<String>) = setLines(value)

    @JvmName("changeLineSpacing") fun setLineSpacing(value: Double) {
        lineSpacing = value
    }

    @JvmName("changeCentered") fun setCentered(value: Boolean) {
        centered = value
    }
}

fun text(text: String = "", block: TextElement.() -> Unit = {}) = TextElement(text).apply(block)
