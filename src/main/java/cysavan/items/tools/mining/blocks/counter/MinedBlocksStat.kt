/*
 * Shows how many blocks were mined since a stored baseline as an item stat count. The baseline
 * start lives in a PersistentValue delegate with a JSON codec, resetStart moves it to the player's
 * current total, and updateCount must run to refresh the shown count.
 */
package cysavan.items.tools.mining.blocks.counter

import statbase.display.hud.items.icon.core.ItemBasedStat
import settings.storage.values.io.format.json.codec.TypedJsonCodec
import playerdata.state.storage.PlayerData
import persistence.core.common.data.storage.value.delegate.PersistentValue
import unnamed.Marker

object MinedBlocksStat : ItemBasedStat(net.minecraft.class_1802.field_8377) {
    @Marker
    var start: Int by PersistentValue(
        0,
        this::defaultStart,
        true,
        TypedJsonCodec(Int::class.javaObjectType, "blocks.json")
    )

    // Shows how many blocks were mined since the stored start value.
    @Marker
    fun updateCount() {
        // Clamping covers a baseline above the current total: start 120 and blocks 100 shows 0,
        // not -20.
        setCount(Math.max(PlayerData.stats.blocks - start, 0))
    }

    @Marker
    fun defaultStart(): Int = 0

    @Marker
    fun resetStart() {
        start = PlayerData.stats.blocks
    }
}
