/*
 * HUD widget showing an item's icon followed by a text label that mirrors an integer value.
 */
package statbase.display.hud.items.icon.core

import hud.api.widgets.base.feature.core.HudWidget
import hud.elements.text.TextElement
import mod.client.render.node.style.style
import net.minecraft.class_1792
import net.minecraft.class_1799
import widgets.display.item.ItemWidget

/** A HUD stat: an item's icon and a number beside it. */
open class ItemBasedStat(item: class_1792) : HudWidget() {
    /**
     * The label starts as "0" because the setter does not run for the initial value of 0.
     */
    private val label = TextElement("0")

    var value = 0
        set(value) {
            field = value
            label.text = "$value"
        }

    init {
        spacing = 2.0
        // Added before the label, so the icon comes before the number.
        addChild(ItemWidget(class_1799(item)))
        addChild(label)
    }

    fun setCount(count: Int) {
        value = count
    }

    fun addTickListener(block: () -> Unit) = style { tick { block() } }
}

typealias ItemStatDisplay = ItemBasedStat
