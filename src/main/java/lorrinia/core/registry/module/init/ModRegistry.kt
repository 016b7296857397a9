/*
 * Reading ModSounds.drownedSound makes the ModSounds object initialise, and that runs its
 * registrations.
 */
package lorrinia.core.registry.module.init

import audio.registry.sounds.ModSounds

/** The mod's own registry entries: their objects register them when first touched. */
object ModRegistry {
    fun initialize() {
        ModSounds.drownedSound
    }
}
