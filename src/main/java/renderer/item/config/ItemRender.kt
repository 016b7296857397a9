/*
 * An item widget with renamed accessors: translation reads and writes offset, and changeScale and
 * changeColor set scale and color. The item and itemRender functions build one and apply a block
 * to it.
 */
package renderer.item.config

import app.color2.Color
import app.math.Vec3
import net.minecraft.class_1799
import widgets.display.item.ItemWidget

/** An item drawn on the HUD; [translation] moves it from its place. */
class ItemRender(stack: class_1799) : ItemWidget(stack) {
    var translation: Vec3
        get() = offset
        set(value) {
            offset = value
        }

    /**
     * JvmName keeps these JVM method names apart from the setters generated for the scale and
     * color properties.
     */
    @JvmName("changeScale") fun setScale(value: Vec3) {
        scale = value
    }

    @JvmName("changeColor") fun color(value: Color) {
        color = value
    }
}

fun item(stack: class_1799, block: ItemRender.() -> Unit = {}) = ItemRender(stack).apply(block)
fun itemRender(stack: class_1799, block: ItemRender.() -> Unit = {}) = item(stack, block)
