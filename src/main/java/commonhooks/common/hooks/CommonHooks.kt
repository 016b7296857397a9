/*
 * Subscribes to GameEventPacket on the shared client networking and passes the type of each packet
 * to EventChangeEvent.update.
 */
package commonhooks.common.hooks

import client.network.payload.ClientNetworking
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import network.packet.game.event.GameEventPacket
import ru.lorrinia.client.event.game.state.EventChangeEvent

/** Turns the server's shared state into the mod's events: the global event's changes. Registered after the client session. */
object CommonHooks {
    fun register(initializer: GsonModInitializer) {
        ClientNetworking.client.handle<GameEventPacket> { EventChangeEvent.update(it.type) }
    }
}
