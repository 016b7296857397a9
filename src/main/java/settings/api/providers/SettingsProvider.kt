package settings.api.providers

import app.feature.settings.SettingsBuilder

/** Anything that adds rows to a settings group: features, HUD widgets. */
interface SettingsProvider {
    fun SettingsBuilder.provideSetting() {}
}
