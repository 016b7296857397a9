/*
 * Helps with item stacks. It builds stacks with a configuring block and looks items up in the item
 * registry by path under the minecraft namespace. It also reads and writes custom model data as
 * the first float of that component, read back truncated to an Int.
 */
package mod.common.util.item.stack

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_9280
import net.minecraft.class_9334

import unnamed.Marker

@Marker
fun createItemStack(type: class_1792, customModelData: Int, block: class_1799.() -> Unit = { noopStack() }): class_1799 =
   buildItemStack(type) {
      this.customModelData = customModelData
      block()
   }

@Marker
fun class_1792.registryPath(): String = class_7923.field_41178.method_10221(this).method_12832()

@Marker
fun buildItemStack(type: class_1792, block: class_1799.() -> Unit = { noop() }): class_1799 {
   return class_1799(type).also(block)
}

@Marker
fun itemByPath(path: String): class_1792 = class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", path.lowercase()))

@Marker
fun class_1799.noopStack() = Unit

/**
 * Two stacks of one item that both lack the data match.
 */
@Marker
fun class_1799.isSameItemAndData(item: class_1799) = method_7909() == item.method_7909() && customModelData == item.customModelData

@Marker
var class_1799.customModelData: Int?
   get() = method_57353().method_57829(class_9334.field_49637)?.comp_3354()?.firstOrNull()?.toInt()
   set(value) {
      // Null removes the component; otherwise it holds just this one value.
      if (value == null) {
         method_57381(class_9334.field_49637)
      } else {
         // The other three lists are stored empty, so whatever they held before is dropped.
         method_57379(class_9334.field_49637, class_9280(listOf(value.toFloat()), emptyList(), emptyList(), emptyList()))
      }
   }

@Marker
fun class_1799.noop() = Unit

@Marker
fun class_1799.loreLines() = method_57824(class_9334.field_49632)?.comp_2400() ?: emptyList()

/** The item that a material name such as "DIAMOND" names. */
fun String.toMaterial(): class_1792 = itemByPath(this)
