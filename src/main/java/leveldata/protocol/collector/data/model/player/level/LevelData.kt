/*
 * update overwrites the stored level with the request's level. level stays zero until update is
 * first called.
 */
package leveldata.protocol.collector.data.model.player.level

import statisticrequest.protocol.packet.collector.request.statistic.StatisticRequest

/** The player's level as the server's statistic requests give it. */
data class LevelData(var level: Int = 0) {
    fun update(request: StatisticRequest) {
        level = request.level
    }
}
