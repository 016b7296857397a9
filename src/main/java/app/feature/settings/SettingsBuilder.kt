package app.feature.settings

import app.state.property.delegate.observable.core.Setting
import buttonkit.core.api.ui.controls.button.builders.Buttons
import config.api.entry.ConfigEntry
import input.events.mouse.click.ClickEvent
import mod.client.render.node.style.on
import config.screen.setting.element.entry.impl.SettingElementEntry
import kotlin.reflect.KProperty0
import lookup.settings.delegate.SettingLookup
import settings.api.providers.SettingsProvider
import zentetia.gui.widget.LayoutWidget

/**
 * The settings DSL: a group of named rows and nested groups. Rows take the settings that back the
 * given delegated properties; [elements] are all settings of this group, saved under their ids.
 */
class SettingsBuilder(val id: String, val name: String) {
    val elements = LinkedHashSet<Setting<*>>()
    val entries = ArrayList<SettingElementEntry>()
    val subGroups = ArrayList<SettingsBuilder>()

    /** A row of the settings behind [properties]; properties that no setting backs are left out. */
    fun setting(name: String, description: String, vararg properties: KProperty0<*>) =
        addSettings(name, description, *properties.mapNotNull(SettingLookup::settingOf).toTypedArray())

    fun addSettings(name: String, description: String, vararg settings: Setting<*>) {
        elements += settings
        addItems(name, description, *settings)
    }

    fun addItems(name: String, description: String, vararg items: ConfigEntry) {
        entries += SettingElementEntry(name, description, items.toSet())
    }

    /** A row with a button labelled [text] that runs [handler]. */
    fun action(name: String, description: String, text: String, handler: () -> Unit) = addItems(name, description, Action(text, handler))

    /** A row of a HUD widget's state, then the rows that its node provides. */
    fun widget(property: KProperty0<*>) {
        val setting = SettingLookup.settingOf(property)
        val widget = setting as? LayoutWidget
        addSettings(widget?.name ?: property.name, "Состояние виджета", *listOfNotNull(setting).toTypedArray())
        (widget?.node as? SettingsProvider)?.run { provideSetting() }
    }

    fun group(id: String, name: String, block: SettingsBuilder.() -> Unit) = SettingsBuilder(id, name).apply(block).also { subGroups += it }

    fun build() = this

    // The forms that features call for the same rows.
    fun toggle(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun option(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun booleanSetting(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun addSetting(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun addToggle(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun addProperties(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun withSetting(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun settings(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun group(name: String, description: String, property: KProperty0<*>) = setting(name, description, property)
    fun addButton(name: String, description: String, text: String, handler: () -> Unit) = action(name, description, text, handler)
    fun addSection(id: String, name: String, block: (SettingsBuilder) -> Unit) = group(id, name, block)
    operator fun plusAssign(property: KProperty0<*>) = widget(property)

    /** A button of a row. */
    class Action(val text: String, val handler: () -> Unit) : ConfigEntry {
        override fun createElement() = Buttons.button(text) { on<ClickEvent> { handler() } }
    }
}
