/*
 * A HUD widget singleton that shows a paper item with a status mark as text. The init block builds
 * the stack once and adds two child nodes: an item node configured by renderPaper and a text node
 * configured by setupText. setupText attaches a style whose applyStyle registers tickPaper, so the
 * text is rewritten on every tick from Status.value().
 */
package overlay.widget.item.display

import hud.elements.text.TextElement

import theme.color.palette.text.chat.format.codes.Colors2

import mod.client.render.node.style.style
import mod.client.render.node.style.NodeStyle

import state.tracker.session.current.Status

import mod.common.util.item.stack.createItemStack as create


import hud.elements.text.text as element

import ui.math.vec as bounds
import ui.math.vec as offset

import hud.api.widgets.base.feature.core.HudWidget

import net.minecraft.class_1799
import net.minecraft.class_1802

import renderer.item.config.item

import mod.client.render.node.event.NodeTickEvent

import renderer.item.config.ItemRender

import unnamed.Marker

object PaperItem : HudWidget() {
    private val paperStack: class_1799

    @get:Marker
    val itemStack: class_1799
        get() = paperStack

    init {

        val paperItem = class_1802.field_8407
        // Built once here with 271 passed to create; itemStack returns this same instance.
        paperStack = create(paperItem, 271)

        isUnbreakable = true

        color = Colors2.GOLD.toText()

        size = bounds(4.0, 7.0, 0.0)
        height = 5.0

        add(item(paperStack) { renderPaper(this) })

        add(element {
            setupText(this)
        })

    }

    // Shows a check mark while a status value is present, a cross otherwise.
    @Marker
    fun tickPaper(text: TextElement, event: NodeTickEvent) {
        // The § prefixes are Minecraft formatting codes, red for the cross and green for the
        // check.
        text.text = if (Status.value() == null) "§c❌" else "§a✔"
    }

    @Marker
    fun setupText(text: TextElement) {
        text.isVisible = true
        text.position = offset(y = 2.0)
        style(text) { applyStyle(this) }
    }

    @Marker
    fun renderPaper(item: ItemRender) {
        item.scale = bounds(0.6, 0.6, 0.6)
        item.translation = offset(y = 5.0)
    }

    @Marker
    fun applyStyle(modifier: NodeStyle<TextElement>) {
        // The text is recomputed each tick rather than once at setup.
        modifier.onTick { tickPaper(this, it) }
    }
}
