/*
 * Shows a row of a green, shadowed number label then a greyed render of the given item, with no
 * padding or spacing; setLabel rewrites the label, which starts at 0.
 */
package hud.client.gui.widget.item.icon

import mod.common.util.item.stack.buildItemStack as stackOf
import mod.client.render.node.widget.itemRender
import mod.client.render.node.widget.text
import net.minecraft.class_1792
import app.color2.Color
import ui.math.vec
import mod.client.render.node.widget.TextNode as TextWidget
import unnamed.Marker
import app.ui.layout.scope.container.horizontal.HorizontalScope

abstract class ItemIconWidget @Marker constructor(icon: class_1792) : HorizontalScope() {
    private val textWidget: TextWidget

    init {
        // Added before the icon so the label comes first; the handle is kept for setLabel.
        textWidget = add(text {
            textColor = Color(0f, 1f, 0f)
            shadow = true
        })
        padding = vec()
        spacing = 0.0

        add(itemRender(stackOf(icon)) { color = Color(0.6f, 0.6f, 0.6f) })
        setLabel(0)
    }

    @Marker
    open fun setLabel(value: Int) {
        textWidget.text = value.toString()
    }
}
