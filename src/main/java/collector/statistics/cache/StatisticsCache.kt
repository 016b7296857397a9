/*
 * A single shared cache keeps the client's statistics state: three delegated entries (location,
 * statistic map, pet list), a mutable LevelData and Position, and the current statistic event
 * type. handle() runs the base setup and then registers four packet handlers on the network's
 * channels, so state changes only once it has run. Each handler updates this shared state and then
 * dispatches a matching event on EventBus, so subscribers read already-updated values.
 */
package collector.statistics.cache

import com.google.gson.reflect.TypeToken

import gamelocation.protocol.collector.data.model.location.GameLocation

import statistic.network.packet.impl.info.StatisticInfo

import mod.client.network.handshake.packet.data.collector.PacketDataCollector as DataCache

import statkeys.protocol.collector.data.statistic.keys.StatKeys

import statisticevent.protocol.packet.event.StatisticEvent

import statisticrequest.protocol.packet.collector.request.statistic.StatisticRequest

import leveldata.protocol.collector.data.model.player.level.LevelData

import positiondata.protocol.collector.data.model.position.Position

import alrobex.model.player.profile.storage.data.pet.PetData

import mod.client.handshake.HandshakeClient

import packetlistener.protocol.listener.PacketListener

import client.network.payload.ClientNetworking as Network

import events.core.bus.dispatch.system.impl.registry.EventBus

import mod.core.levels.events.update.LevelUpdateEvent

import positionevent.event.collector.position.PositionUpdateEvent

import playerpacket.protocol.packet.player.info.PlayerPacket

import positionpacket.protocol.packet.player.world.update.position.PositionPacket

import eventtypeevent.event.collector.statistic.event.type.EventTypeChangedEvent

object StatisticsCache : DataCache<StatisticInfo>(StatisticInfo::class, StatisticInfo::getData) {

    // each entry is registered under its key as soon as it is created
    val location: GameLocation by Entry(
        name = "gameLocation",
        initialValue = GameLocation("spawn"),
        type = object : TypeToken<GameLocation>() {}.type
    ) {}.also { entries.put("gameLocation", it) }

    /**
     * Starts empty, so every getStatisticValue lookup returns null until data fills it.
     */
    val statistic: Map<StatKeys, Double> by Entry(
        name = "statistic",
        initialValue = emptyMap<StatKeys, Double>(),
        type = object : TypeToken<Map<StatKeys, Double>>() {}.type
    ) {}.also { entries.put("statistic", it) }

    val petsData: List<PetData> by Entry(
        name = "pets",
        initialValue = emptyList<PetData>(),
        type = object : TypeToken<List<PetData>>() {}.type
    ) {}.also { entries.put("pets", it) }

    /**
     * Built with this object as its argument while the object is still initializing.
     */
    val packetListener = PacketListener(this)

    /**
     * Both objects are updated in place and never replaced, so any reference a subscriber keeps
     * sees later changes.
     */
    val levelData: LevelData = LevelData()
    val position: Position = Position()
    var eventType: StatisticEvent.EventType = StatisticEvent.EventType.NONE
        private set

    fun onStatisticRequest(packet: StatisticRequest) {
        // The copy is needed because levelData is mutated in place: without it, the event's old
        // and new values would be the same object.
        val previous = levelData.copy()
        packetListener.handleRequest(packet)
        levelData.update(packet)
        EventBus.dispatch(LevelUpdateEvent(previous, levelData))
    }

    fun onStatisticEvent(packet: StatisticEvent) {
        // Only a real change dispatches; for example NONE then X sends (NONE, X), and a second X
        // sends nothing.
        if (eventType != packet.type) {
            EventBus.dispatch(EventTypeChangedEvent(eventType, packet.type))

            // Assigned after dispatch so the event's first argument holds the previous type.
            eventType = packet.type
        }
    }

    fun getStatisticValue(type: StatKeys): Double? = statistic[type]

    override fun handle(client: HandshakeClient, network: Network) {
        // Base setup runs before the handlers are registered.
        super.handle(client, network)

        // Inside this block, lookupOrRegisterChannel resolves against network.channels, which gets
        // or creates each packet class's channel.
        with(network.channels) {
            network.registerHandler(
                StatisticEvent::class,
                lookupOrRegisterChannel(StatisticEvent::class.java),
                ::onStatisticEvent
            )

            network.registerHandler(
                PlayerPacket::class,
                lookupOrRegisterChannel(PlayerPacket::class.java),
                ::onPlayerPacket
            )

            network.registerHandler(
                PositionPacket::class,
                lookupOrRegisterChannel(PositionPacket::class.java),
                ::onPositionPacket
            )

            network.registerHandler(
                StatisticRequest::class,
                lookupOrRegisterChannel(StatisticRequest::class.java),
                ::onStatisticRequest
            )
        }
    }

    fun onPositionPacket(packet: PositionPacket) {
        position.update(packet)
        // The event carries the live position object, not a copy.
        EventBus.dispatch(PositionUpdateEvent(position))
    }

    fun onPlayerPacket(packet: PlayerPacket) {
        position.update(packet)
        EventBus.dispatch(PositionUpdateEvent(position))
    }
}
