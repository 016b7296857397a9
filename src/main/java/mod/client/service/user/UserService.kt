/*
 * Keeps one shared UserService. configure creates the UserApi from the config's BASE_URL and
 * subscribes to token updates. Each valid token then updates the user with the token, the mod's
 * version, the current server's name and true. Every call of configure adds another subscription.
 */
package mod.client.service.user

import client.protocol.event.token.ProtocolTokenUpdateEvent
import client.service.api.user.UserApi
import events.core.bus.dispatch.system.impl.registry.EventBus
import network.api.remote.config.ApiConfig
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors.Metadata
import ru.lorrinia.server.ServerTracker

/** The user API service; ApiConfig configures its address at start, and each valid token from the handshake updates the player there. */
class UserService {
    /**
     * Reading api before configure throws UninitializedPropertyAccessException.
     */
    lateinit var api: UserApi

    internal fun configure(config: ApiConfig) {
        api = UserApi(config.BASE_URL)
        EventBus.subscribe(ProtocolTokenUpdateEvent::class) {
            if (it.token.isValid) api.updateUser(it.token.token, Metadata.version, ServerTracker.current().name, true)
        }
    }

    companion object {
        val service = UserService()
    }
}
