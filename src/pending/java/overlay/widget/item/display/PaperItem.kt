package overlay.widget.item.display

import uicore.element.base.Element

import theme.color.palette.text.chat.format.codes.Colors2

import styledsl.component.builder.scope.layout.modifier.api.style

import state.tracker.session.current.Status

import stackutil.factory.item.builder.creation.create

import stylemodel.core.api.Style

import torvevo.node.builder.scope.widget.factory.api.element

import vecmath.factory.geometry.builder.util.bounds
import vecmath.factory.geometry.builder.util.offset

import layout.scope.container.horizontal.group.base.HorizontalScope

import net.minecraft.class_1799
import net.minecraft.class_1802

import itemrender.dsl.component.builder.scope.node.factory.item

import event.tick.client.types.TickEvent

import renderer.item.config.ItemRender

import unnamed.Marker

object PaperItem : HorizontalScope() {
    private val paperStack: class_1799

    /**
     * Returns the same stack that is rendered, so changes made through it show up on the displayed
     * item.
     */
    @get:Marker
    val itemStack: class_1799
        get() = paperStack

    init {

        val paperItem = class_1802.field_8407
        paperStack = create(paperItem, 271)

        isUnbreakable = true

        color = Colors2.GOLD.toText()

        size = bounds(4.0, 7.0, 0.0)
        height = 5.0

        add(item(paperStack) { renderPaper(this) })

        // Its text is rewritten on every tick by tickPaper through applyStyle, so it follows
        // Status without further calls.
        add(element {
            setupText(this)
        })

    }

    // Shows a check mark while a status value is present, a cross otherwise.
    @Marker
    fun tickPaper(e: Element, event: TickEvent) {
        e.text = if (Status.value() == null) "§c❌" else "§a✔"
    }

    @Marker
    fun setupText(e: Element) {
        e.isVisible = true
        e.position = offset(y = 2.0)
        style(e) { applyStyle(this) }
    }

    @Marker
    fun renderPaper(item: ItemRender) {
        item.scale = bounds(0.6, 0.6, 0.6)
        item.translation = offset(y = 5.0)
    }

    @Marker
    fun applyStyle(modifier: Style.Modifier) {
        // The receiver is the styled element, so tickPaper updates the same element the style was
        // applied to.
        modifier.onTick { tickPaper(this, it) }
    }
}
