/*
 * Listens on the client network for the handshake and state update packets and keeps what they
 * carry in companion fields. Other code reads those fields through the static getters. Until the
 * handlers installed by attach receive their packets, token stays null and server stays UNKNOWN.
 */
package mod.client.handshake

import app.auth.token.PlayerToken
import app.auth.token.PlayerToken.Companion.toPlayerToken
import app.net.protocol.packets.state.update.StateUpdatePayload
import app.timing.tasks.Staff
import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap
import bosses.type.data.enums.BossType
import client.feature.protocol.registry.data.pet.item.PetItem
import collector.statistics.cache.StatisticsCache
import client.network.payload.ClientNetworking
import client.protocol.registry.item.handle.ability.AbilityItem
import client.protocol.event.token.ProtocolTokenUpdateEvent
import core.shared.util.logging.createLogger
import events.core.bus.dispatch.system.impl.registry.post
import fishing.feature.quest.hourly.data.entry.model.HourlyQuestEntry
import network.protocol.packets.handshake.payload.HandshakePayload

/** The client side of the game server's handshake: the player's token, the server, and whether the player is staff. */
class HandshakeClient {
    /** Joins the handshake to the network: the server's info sets [server], its state update the player's [token], and the server-synced registries fill from their packets. */
    fun attach(network: ClientNetworking) {
        network.handle<HandshakePayload> {
            server = it
            logger.info("Server: {}", it)
        }
        // token is assigned inside also, before the event is built and posted. Listeners of
        // ProtocolTokenUpdateEvent that call getToken therefore see the new token.
        network.handle<StateUpdatePayload> { ProtocolTokenUpdateEvent(it.toPlayerToken().also { token = it }).post() }
        listOf<IndexedMap<*, *, *>>(PetItem, AbilityItem, HourlyQuestEntry, Staff, BossType).forEach { it.attachTo(this, network) }
        StatisticsCache.handle(this, network)
    }

    companion object {
        private val logger = createLogger()

        @JvmField @Volatile var token: PlayerToken? = null
        @JvmField @Volatile var server: HandshakePayload = HandshakePayload.UNKNOWN
        @JvmField @Volatile var staff = false

        fun getToken() = token
        fun getServer() = server
        fun isStaff() = staff
    }
}
