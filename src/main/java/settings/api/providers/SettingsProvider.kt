/*
 * Menu provider whose populate calls the provideSetting extension on the menu; by default that
 * adds nothing.
 */
package settings.api.providers

import app.settings.menu.MenuProvider
import app.settings.menu.SettingsMenu

/** Anything that adds rows to a settings menu: features, HUD widgets. */
interface SettingsProvider : MenuProvider {
    fun SettingsMenu.provideSetting() {}

    override fun populate(menu: SettingsMenu) = menu.provideSetting()
}
