/*
 * Offers the item builder function inside an object scope.
 */
package render.items.dsl.widgets.icons.builders.factory

import net.minecraft.class_1799
import renderer.item.config.ItemRender
import renderer.item.config.item

object ItemRenderDsl {
    /**
     * Same as calling item directly.
     */
    fun itemRender(stack: class_1799, block: ItemRender.() -> Unit) = item(stack, block)
}
