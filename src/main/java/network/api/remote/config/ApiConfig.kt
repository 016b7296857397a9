/*
 * Holds the remote API base URL, which the mod.api.url system property can override. On
 * registration, it passes this object to the user service.
 */
package network.api.remote.config

import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.client.service.user.UserService

internal object ApiConfig {
    val BASE_URL: String = System.getProperty("mod.api.url", "https://api.service.example/api/")

    @Suppress("unused")
    fun register(initializer: GsonModInitializer) {
        UserService.service.configure(this)
    }
}
