/*
 * Holds the settings file behind a single instance and hooks up the settings menu's key and the
 * group requests.
 */
package config.storage.mod.settings.data.model.root

import events.core.bus.dispatch.system.impl.registry.EventBus
import interfacelayer.screens.settingsui.menus.widgets.panels.editor.SettingsScreen
import keybindings.core.api.impl.base.common.KeyBindings
import keys.client.binding.support.extensions.common.util.onPressed
import org.lwjgl.glfw.GLFW
import screens.groups.display.opening.listing.pages.request.GroupsRequest
import settingsroot.configfiles.storage.settingsfiles.SettingsFile

/** The mod's settings, kept in [data]. */
class ModConfig(val data: SettingsFile) {
    companion object {
        /**
         * Set by register; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ModConfig
        /**
         * Passed as a property reference, so every SettingsScreen opened from a request shares one
         * index that lasts between openings.
         */
        private var requestedGroup = 0

        /**
         * Keeps [file] as the mod's settings and binds the key that opens the settings menu (Right Shift);
         * a [GroupsRequest] opens a menu of its groups alone. The modules' client setup calls it once.
         */
        fun register(file: SettingsFile) {
            instance = ModConfig(file)
            // The key opens the screen through the file passed in, not through instance.
            KeyBindings.register("settings", GLFW.GLFW_KEY_RIGHT_SHIFT).onPressed { file.openScreen() }
            EventBus.on<GroupsRequest> { SettingsScreen(::requestedGroup, groups).open() }
        }
    }
}
