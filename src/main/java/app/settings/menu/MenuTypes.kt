/*
 * Shared names for the settings menus: an alias for the widget type, and a one-method interface,
 * usable as a lambda, that fills a SettingsMenu.
 */
package app.settings.menu

/** A setting that is a HUD widget's state. */
typealias Widget = zentetia.gui.widget.LayoutWidget

/** Fills a settings menu with its groups and sub-menus. */
fun interface MenuProvider {
    fun populate(menu: SettingsMenu)
}
