package modulemanager.common.core.mod.module.impl.manager

import app.feature.Feature
import config.storage.mod.settings.data.model.root.ModConfig
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import settingsroot.configfiles.storage.settingsfiles.SettingsFile

/** The mod's modules: the entry class fills the list, the client setup loads their settings and starts each once. */
object ModuleManager {
    val modules = mutableListOf<Feature>()

    /** Runs the entry class's block on the module list. */
    fun setup(initializer: GsonModInitializer, block: MutableList<Feature>.() -> Unit) {
        modules.block()
    }

    /** Loads the settings of every module (settings.json in the config folder), binds the settings menu, then starts each module in the list's order. */
    fun registerClient(initializer: GsonModInitializer) {
        ModConfig.register(SettingsFile("settings.json", modules.sorted().map { it.settings }))
        modules.forEach { it.start() }
    }
}
