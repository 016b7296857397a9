package entry.menu.model

import app.state.property.delegate.observable.core.Setting
import config.screen.setting.element.entry.impl.SettingElementEntry

/** A settings menu as built: its rows, its settings and its sub-menus. */
data class MenuEntry(
    val id: String,
    val name: String,
    val icon: String?,
    val groups: Set<SettingElementEntry>,
    val settings: Set<Setting<*>>,
    val entries: Set<MenuEntry>,
)
