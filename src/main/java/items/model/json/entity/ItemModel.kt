/*
 * Data class whose fields are all mutable, so an editor can change them in place. icon repeats its
 * id lookup on every call.
 */
package items.model.json.entity

import app.math.Vec3
import mod.client.render.node.widget.itemRender
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_7923
import widgets.display.item.ItemWidget

/** An item cell of the fast selector, kept in selector.json: its name, the item it shows (id and model) and its command. */
data class ItemModel(var name: String, var customModelData: Int, var item: String, var command: String) {
    /** A cell with no item yet. */
    fun isEmpty() = item.isBlank()

    fun name() = name

    /** The item's icon, or null while the id names no item. */
    fun icon(): ItemWidget? = class_7923.field_41178.method_63535(class_2960.method_60654(item))?.let { itemRender(class_1799(it)) }

    companion object {
        /**
         * A getter, so each read builds a new 20 by 20 Vec3.
         */
        val slotSize get() = Vec3(20.0, 20.0)
    }
}
