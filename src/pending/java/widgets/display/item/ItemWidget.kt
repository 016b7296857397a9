package widgets.display.item

import view.geometry.measure.dimension.spec.Sizing

import net.minecraft.class_1799
import net.minecraft.class_332

import ui.framework.layout.node.base.element.Element

import unnamed.Marker

open class ItemWidget @Marker constructor(
    @Marker
    open var item: class_1799
) : Element() {
    init {
        // Size stays 16 by 16 whichever item is set.
        applySize(Sizing.fixed(16.0, 16.0))
    }

    @Marker
    override fun render(ctx: class_332, delta: Float) {
        ctx.method_51427(item, 0, 0)
    }
}
