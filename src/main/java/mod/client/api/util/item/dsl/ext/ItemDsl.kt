/*
 * Wraps a stack, by default a new class_1802.field_8162 stack, in an ItemBuilder, runs the block
 * on it and returns it.
 */
package mod.client.api.util.item.dsl.ext

import net.minecraft.class_1799
import net.minecraft.class_1802
import mod.item.builder.ItemBuilder
import unnamed.Marker

@Marker
inline fun itemDsl(
	itemStack: class_1799 = class_1799(class_1802.field_8162),
	block: ItemBuilder.() -> Unit = {}
): ItemBuilder{
	val item = ItemBuilder(itemStack)
	block(item)
	return item
}
