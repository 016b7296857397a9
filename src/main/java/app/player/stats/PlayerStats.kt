package app.player.stats

import mod.client.network.handshake.packet.data.collector.PacketDataCollector

import levels.network.packets.game.progress.info.LevelInfo

class PlayerStats(collector: PacketDataCollector<*>) {
    // Each property reads and writes the collector entry registered under its key
    var level: Int by collector.entry("level", 1)
    /**
     * Stored under the key "balance", not the property name.
     */
    var money: Double by collector.entry("balance", 0.0)
    var blocks: Int by collector.entry("blocks", 0)
    var shards: Int by collector.entry("shards", 0)

    /**
     * Overwrites level, blocks and money; shards keeps its current value.
     */
    fun applyLevelInfo(info: LevelInfo) {
        level = info.level
        blocks = info.blocks
        money = info.money
    }
}
