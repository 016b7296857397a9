/*
 * Registers a client world-change listener that hands the server entry's field_3752 to
 * ServerTracker.
 */
package serverhooks.common.core.mod.server.hooks

import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents
import ru.lorrinia.server.ServerTracker

/** Follows the server the client is on: joining a world joins the server of its entry, which posts ServerChangeEvent when it is another. */
object ServerHooks {
    fun register(initializer: GsonModInitializer) {
        // A null result from method_1558 skips the join, which leaves the tracked server
        // unchanged.
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register { client, _ -> client.method_1558()?.let { ServerTracker.join(it.field_3752) } }
    }
}
