package builders.resource.item.core

import mod.item.builder.ItemBuilder
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_7923

/** An item builder for the item with that identifier, or for an empty stack. */
class Builder(identifier: class_2960? = null) : ItemBuilder(class_1799(identifier?.let { class_7923.field_41178.method_63535(it) } ?: class_1802.field_8162))
