package mod.item.builder

import net.minecraft.class_1799

/** Builds an item stack: DSL blocks configure [stack]. */
open class ItemBuilder(val stack: class_1799)
