package mod.feature.stats.display

import mod.feature.stats.data.StatManager
import mod.feature.stats.keys.StatKeys
import mod.feature.stats.registry.StatRegistry
import mod.gui.widget.item.ItemStatDisplay

import net.minecraft.class_1802

object GoldPickaxeStat : ItemStatDisplay(class_1802.field_8335) {
    init {
        StatRegistry.register(this) {
            addTickListener {
                // A missing stat shows as zero, and the value is truncated to an Int on every
                // tick.
                setCount(StatManager.getStat(StatKeys.BLOCKS_MINED_IN_24H)?.toInt() ?: 0)
            }
        }
    }
}
