package dashboard.view.layout

import widget.text.element.TextElement

import builder.layout.dsl.linear.vertical.vertical

import style.core.model.layout.value.align.constants.Colors2

import container.core.model.layout.flow.linear.base.Layout

import shape.core.model.element.draw.rect.base.Component

import modifier.core.model.element.apply.ext.dsl.addIcon

import row.builder.layout.dsl.linear.horizontal.api.horizontal

import background.modifier.model.fill.color.ContainerWidget

import label.modifier.model.size.width.fixed.value.Label

import unit.size.model.relative.percent.percent

import divider.modifier.model.line.separator.base.Divider

import element.builder.dsl.text.label.create.api.text

import geometry.math.model.vector.insets.Insets

import rectangle.builder.dsl.shape.api.rectangle

import chart.data.model.entry.list.item.Entry

import theme.style.model.color.palette.scheme.base.Colors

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
        entries.forEach(::addEntry)
    }

    @Marker
    fun addEntry(entry: Entry): Component {
        return layout.add<Component>(rectangle {
            fill = Colors.palette.secondary
            layout(vertical {
                fillWidth = true
                spacing = Colors2.anchor.start
                padding = Insets.of(11.0)
                gap = 1.0
                layout(text(entry.name) {
                    padding = Insets.of(1.5, 1.5)
                })
                // A blank title adds no second line.
                if (entry.title.isNotBlank()) {
                    // Полное имя: иначе вызовется text(name) этого класса
                    layout(element.builder.dsl.text.label.create.api.text(entry.title))
                }
            })
            layout(horizontal {
                fillWidth = true
                spacing = Colors2.anchor.end
                crossAlignment = Colors2.anchor.center
                padding = Insets.of(11.0)
                // Values of all items go into one row, in item order.
                addAll(entry.items.flatMap { it.values })
            })
            addIcon(ContainerWidget(Colors.palette.tertiary, opacity = 1.0))
            addIcon(Label(100.percent))
            addIcon(Divider(visible = true, margin = Insets.of(y = 11.0)))
        })
    }

    @Marker
    fun showEmptyMessage() {
        if (isEmpty()) {
            // Only an empty layout gets the message, so a second call adds nothing because the
            // first message is already a child.
            text("Ничего нет ;(")
        }
    }

    @Marker
    fun text(name: String): TextElement {
        // Called with a block, this resolves to the imported builder text and not to this
        // one-argument method, so it does not recurse.
        return layout.add<TextElement>(text(name) {
            // Длина полос по бокам, чтобы текст стоял по центру ширины 300
            val space = (300 - bounds.width) / 2.0
            layout(rectangle {
                fill = Colors.palette.primary
                anchor = Colors2.anchor.start
                align = Colors2.anchor.end
                margin = Insets.of(-6.0)
                // For a text 200 wide, space is (300 - 200) / 2 = 50 per bar. It turns negative
                // when the text is wider than 300.
                size = Insets.of(space, 0.5)
            })
            layout(rectangle {
                fill = Colors.palette.primary
                anchor = Colors2.anchor.end
                align = Colors2.anchor.start
                // This mirrors the first bar, with the opposite anchor and the opposite margin
                // sign.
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
        return layout
    }
}
