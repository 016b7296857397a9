/*
 * Plays sounds through the manager from SoundHolder; results are null whenever no manager is
 * available.
 */
package audio.client.util.sound.play.helper

import gameclient.access.sound.holder.core.api.state.SoundHolder

import net.minecraft.class_1109
import net.minecraft.class_1113
import net.minecraft.class_3414
import net.minecraft.class_6880

fun playSoundInstance(sound: class_1113): Unit? {
    return SoundHolder.getSoundManager()?.method_4873(sound)
}

/**
 * Pitch defaults to 1f; the result and its null case pass through playSoundInstance.
 */
fun playEntry(entry: class_6880<class_3414>, pitch: Float = 1f): Unit? {
    return playSoundInstance(class_1109.method_47978(entry, pitch))
}
