package hud.client.gui.widget.item.icon

import core.util.item.stack.factory.stackOf
import display.element.builder.item.render.dsl.functions.itemRender
import gui.layout.dsl.builder.scope.element.widgets.text
import net.minecraft.class_1792
import render.math.vector.color.style.of
import render.math.vector.color.style.rgb
import ui.text.widget.TextWidget
import unnamed.Marker
import view.layout.container.scope.row.horizontal.HorizontalScope

abstract class ItemIconWidget @Marker constructor(icon: class_1792) : HorizontalScope() {
    private val textWidget: TextWidget

    init {
        // Added before the item render so the count sits first in the row. It is kept as a field
        // so setLabel can update it.
        textWidget = add(text {
            setColor(of(y = 1.0))
            setShadow(true)
        })
        setFocusable(true)
        setMargin(of())
        setSpacing(0.0)

        add(itemRender(stackOf(icon)) { setColor(rgb(0.6, 0.6, 0.6)) })
        // Starts at "0". Because this runs from init, an override of setLabel runs before the
        // subclass's own properties are initialized.
        setLabel(0)
    }

    @Marker
    open fun setLabel(value: Int) {
        textWidget.setText(value.toString())
    }
}
