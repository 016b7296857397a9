/*
 * Builds the body of a chart list, where each Entry becomes a filled rectangle holding a vertical
 * block with the entry's name and optional title, and a horizontal row of all its item values.
 * Every method works on the children of the one wrapped Layout, so adding, clearing and the empty
 * check all share that list. showEmptyMessage adds its text only when that list has no children,
 * so it is meant to run after entries are added.
 */
package dashboard.view.layout

import hud.elements.text.TextElement

import builder.layout.dsl.linear.vertical.vertical
import builder.layout.dsl.linear.vertical.layout
import builder.layout.dsl.linear.vertical.margin

import ui.theme.colors.palette.presets.grid.basic.AlignmentPresets

import layouts.core.ui.render.box.node.flow.NodeLayout as Layout

import uicore.view.tree.component.base.types.Component

import mod.client.render.node.style.attach

import row.builder.layout.dsl.linear.horizontal.api.horizontal

import evratro.layout.decor.effects.container.ContainerWidget

import layout.client.gui.node.rule.size.label.RelativeSize

import mod.client.render.node.rule.percent

import divider.modifier.model.line.separator.base.Divider

import hud.elements.text.text

import geometry.math.model.vector.insets.Insets

import mod.client.render.node.widget.rectangle

import chart.data.model.entry.list.item.Entry

import ui.theme.Colors

import unnamed.Marker

class ChartLayoutBody @Marker constructor(@JvmField val layout: Layout) {

    @Marker
    fun isEmpty(): Boolean {
        return layout.children.isEmpty()
    }

    @Marker
    fun clearChildren() {
        layout.children.clear()
    }

    @Marker
    fun addEntries(entries: Iterable<Entry>) {
        // Passes each entry to addEntry in iteration order and drops the returned components; an
        // empty iterable adds nothing.
        entries.forEach(::addEntry)
    }

    @Marker
    fun addEntry(entry: Entry): Component {
        return layout.add<Component>(rectangle {
            fill = Colors.palette.secondary
            layout(vertical {
                fillWidth = true
                spacing = AlignmentPresets.anchor.start
                padding = Insets.of(11.0)
                gap = 1.0
                layout(text(entry.name) {
                    padding = Insets.of(1.5, 1.5)
                })
                // A blank title, whether empty or whitespace only, adds no second text line.
                if (entry.title.isNotBlank()) {
                    // Полное имя: иначе вызовется text(name) этого класса
                    layout(hud.elements.text.text(entry.title))
                }
            })
            layout(horizontal {
                fillWidth = true
                spacing = AlignmentPresets.anchor.end
                crossAlignment = AlignmentPresets.anchor.center
                padding = Insets.of(11.0)
                // Joins the values of every item in order; for example, items with values [a, b]
                // and [c] give a row of a, b, c.
                addAll(entry.items.flatMap { it.values })
            })
            attach(ContainerWidget(Colors.palette.tertiary, alpha = 1.0))
            attach(RelativeSize(percent(100)))
            attach(Divider(visible = true, margin = Insets.of(y = 11.0)))
        })
    }

    @Marker
    fun showEmptyMessage() {
        if (isEmpty()) {
            // This resolves to the member text(name), which adds a child, so a second call finds
            // the layout non-empty and adds nothing.
            text("Ничего нет ;(")
        }
    }

    @Marker
    fun text(name: String): TextElement {
        return layout.add<TextElement>(text(name) {
            // Длина полос по бокам, чтобы текст стоял по центру ширины 300
            val space = (300 - bounds.width) / 2.0
            // Two 0.5-thick bars of width space sit at either side of the text, offset by -6 and
            // 6; a text 200 wide gives (300 - 200) / 2 = 50 per bar.
            layout(rectangle {
                fill = Colors.palette.primary
                anchor = AlignmentPresets.anchor.start
                align = AlignmentPresets.anchor.end
                margin = Insets.of(-6.0)
                size = Insets.of(space, 0.5)
            })
            layout(rectangle {
                fill = Colors.palette.primary
                anchor = AlignmentPresets.anchor.end
                align = AlignmentPresets.anchor.start
                margin = Insets.of(6.0)
                size = Insets.of(space, 0.5)
            })
        })
    }

    /**
     * Выдаем [Layout] для дальнейшей настройки слоя.
     */
    @Marker
    fun layoutFor(): Layout {
        // Returns the same instance, so later changes affect the layout this body adds to.
        return layout
    }
}
