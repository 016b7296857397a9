package mod.client.service.user

import client.service.api.user.UserApi
import network.api.remote.config.ApiConfig

/** The user API service; ApiConfig configures its address at start. */
class UserService {
    lateinit var api: UserApi

    internal fun configure(config: ApiConfig) {
        api = UserApi(config.BASE_URL)
    }

    companion object {
        val service = UserService()
    }
}
