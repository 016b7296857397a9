/*
 * Fetches the sound manager from the client singleton on each call; the result is declared
 * nullable.
 */
package gameclient.access.sound.holder.core.api.state

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import net.minecraft.class_1144

/** The game's sound manager. */
object SoundHolder {
    fun getSoundManager(): class_1144? = ClientAccess.client().method_1483()
}
