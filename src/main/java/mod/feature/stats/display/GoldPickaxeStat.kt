/*
 * Shows an item icon whose count is set on every tick from the cached blocks-mined-in-24h
 * statistic; the listener is registered when the object is first initialized.
 */
package mod.feature.stats.display

import collector.statistics.cache.StatisticsCache as StatManager
import statkeys.protocol.collector.data.statistic.keys.StatKeys
import mod.feature.stats.registry.StatRegistry
import statbase.display.hud.items.icon.core.ItemStatDisplay

import net.minecraft.class_1802

object GoldPickaxeStat : ItemStatDisplay(class_1802.field_8335) {
    init {
        StatRegistry.register(this) {
            addTickListener {
                // A missing statistic shows as 0.
                setCount(StatManager.getStatisticValue(StatKeys.BLOCKS_MINED_IN_24H)?.toInt() ?: 0)
            }
        }
    }
}
