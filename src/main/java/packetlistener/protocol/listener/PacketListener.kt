/*
 * Forwards a statistic request's data to the collector chosen at construction.
 */
package packetlistener.protocol.listener

import mod.client.network.handshake.packet.data.collector.PacketDataCollector
import statisticrequest.protocol.packet.collector.request.statistic.StatisticRequest

/** Hands the entries that a statistic request carries to the collector's entries of those keys. */
class PacketListener(private val collector: PacketDataCollector<*>) {
    /**
     * The data is passed on unchanged, and the collector's result is returned.
     */
    fun handleRequest(request: StatisticRequest) = collector.accept(request.data)
}
