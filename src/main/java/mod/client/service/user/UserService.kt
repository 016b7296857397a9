package mod.client.service.user

import client.service.api.user.UserApi

/** The user API service; ApiConfig configures its address at start. */
class UserService {
    lateinit var api: UserApi

    companion object {
        val service = UserService()
    }
}
