/*
 * Gives the signed-in player's profile, or null; the client is asked afresh on every call.
 */
package mod.core.client.game.player.auth.session

import com.mojang.authlib.GameProfile
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

/** The signed-in player. */
object PlayerSession {
    fun currentProfile(): GameProfile? = ClientAccess.getClient().method_53462()
}
