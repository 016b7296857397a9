package mod.client.handshake

/** The client side of the game server's handshake: the player's token, the server, and whether the player is staff. */
class HandshakeClient {
    companion object {
        @JvmField @Volatile var token: Any? = null
        @JvmField @Volatile var server: Any? = null
        @JvmField @Volatile var staff = false

        fun getToken() = token
        fun getServer() = server
        fun isStaff() = staff
    }
}
