/*
 * Registers the rune helper's three on/off options, all on by default, under the feature key
 * runes. The setup method starts rune tracking, and provideSetting adds one menu toggle per
 * option.
 */
package preferences.options.categories.toggles.runic.section

import app.feature.Feature
import app.settings.menu.SettingsMenu
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import game.state.tracking.runes.timers.data.RuneTimer
import mod.client.features.inventory.runes.RuneHelper

/** The rune screen helper's switches: the set's statistics, the active set, and the set hotkeys. */
object RuneSettings : Feature("Руны", "runes") {
    val showStats by BooleanSettingDelegate(true)
    val showActiveSet by BooleanSettingDelegate(true)
    val hotkeys by BooleanSettingDelegate(true)

    /** The helper subscribes to the rune screen when first touched; the rune-change timer listens to its packet. */
    override fun setup() {
        RuneHelper.currentSet
        RuneTimer.register()
    }

    /**
     * Each label and description is bound to its property by reference, so the toggle reads and
     * writes that property's stored value.
     */
    override fun SettingsMenu.provideSetting() {
        setting("Статистика сета", "Сумма характеристик рун сета в меню рун", ::showStats)
        setting("Активный сет", "Активный сет рун в меню рун", ::showActiveSet)
        setting("Горячие клавиши", "Переключение сетов рун: A, D и 1–7", ::hotkeys)
    }
}
