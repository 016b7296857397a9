package itemutil.common.minecraft.items.stacks

import net.minecraft.class_1799
import net.minecraft.class_7923

/** The raw id of the stack's item in the item registry, the number the server sends for it. */
fun class_1799.itemRawId() = class_7923.field_41178.method_10206(method_7909())
