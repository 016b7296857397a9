/*
 * Shows one item stack as a 16 by 16 element, passing the item and the element's local origin to
 * the render context.
 */
package widgets.display.item

import ui.math.vec

import net.minecraft.class_1799
import net.minecraft.class_332

import mod.client.render.node.base.core.Element

import unnamed.Marker

open class ItemWidget @Marker constructor(
    @Marker
    open var item: class_1799
) : Element() {
    init {
        size = vec(16.0, 16.0)
    }

    @Marker
    override fun doRender(ctx: class_332, delta: Float) {
        ctx.method_51427(item, 0, 0)
    }
}
