/*
 * Holds the player's stats and the latest level info together.
 */
package playerdata.state.storage

import app.player.stats.PlayerStats
import collector.statistics.cache.StatisticsCache
import levels.network.packets.game.progress.info.LevelInfo

/** The player's figures: statistics (kept by the statistics cache) and the last level info the server sent. */
object PlayerData {
    val stats = PlayerStats(StatisticsCache)
    var level = LevelInfo()

    fun update(info: LevelInfo) {
        // The stored level is replaced before the stats apply it, so both reflect the same info.
        level = info
        stats.applyLevelInfo(info)
    }
}
