/*
 * Holds the module list that both setup steps share. setup must run before registerClient, or the
 * settings file and the start loop see an empty list.
 */
package modulemanager.common.core.mod.module.impl.manager

import app.feature.Feature
import config.storage.mod.settings.data.model.root.ModConfig
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import settingsroot.configfiles.storage.settingsfiles.SettingsFile

/** The mod's modules: the entry class fills the list, the client setup loads their settings and starts each once. */
object ModuleManager {
    /**
     * The list is public and mutable. A module added after registerClient is neither in the
     * settings file nor started by it.
     */
    val modules = mutableListOf<Feature>()

    /** Runs the entry class's block on the module list. */
    fun setup(initializer: GsonModInitializer, block: MutableList<Feature>.() -> Unit) {
        modules.block()
    }

    /** Loads the settings of every module (settings.json in the config folder), binds the settings menu, then starts each module in the list's order. */
    fun registerClient(initializer: GsonModInitializer) {
        // A module that orders itself (About, last) is put in its place whichever side of the comparison it is on.
        ModConfig.register(SettingsFile("settings.json", modules.sortedWith { a, b -> a.compareTo(b) - b.compareTo(a) }.map { it.settings }))
        // Modules start after their settings are registered, and in the list's own order rather
        // than the sorted order used for the settings file.
        modules.forEach { it.start() }
    }
}
