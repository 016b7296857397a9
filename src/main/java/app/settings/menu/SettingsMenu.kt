/*
 * Collects the rows of one settings menu and turns them into a MenuEntry. Each add method records
 * groups, settings or nested menu entries in three insertion-ordered sets. toMenuEntry copies
 * those sets, so rows added later do not reach an entry that is already built. Properties are
 * resolved to settings through SettingLookup. A widget gets a group of its own and may add further
 * rows, and a nested menu is filled by its provider before it becomes an entry.
 */
package app.settings.menu

import mod.common.event.bus.core.api.access.EventBuses as ComponentEvents

import mod.client.render.node.base.core.Node

import lookup.settings.delegate.SettingLookup

import elements.menu.factory.MenuElements

import kotlin.reflect.KProperty0

import config.api.entry.ConfigEntry as MenuElement

import app.settings.menu.Widget

import config.screen.setting.element.entry.impl.SettingElementEntry as SettingGroup

import app.settings.menu.MenuProvider

import entry.menu.model.MenuEntry

import buttonkit.core.api.ui.controls.button.builders.Buttons

import input.events.mouse.click.ClickEvent

import uicore.view.tree.component.base.types.Component

import app.state.property.delegate.observable.core.Setting

import unnamed.Marker

/**
 * Объединение настроек и менюшек.
 */
class SettingsMenu @Marker constructor(public val id: String,
	public val name: String,
	public val icon: String? = null) {
	
	/**
	 * Holds every setting reached through a group, a widget or addSetting; a duplicate is ignored
	 * and the order of first addition is kept.
	 */
	@JvmField
	public val settings: MutableSet<Setting<*>> = LinkedHashSet()
	
	@JvmField
	public val groups: MutableSet<SettingGroup> = LinkedHashSet()
	
	@JvmField
	public val entries: MutableSet<MenuEntry> = LinkedHashSet()
	
	/**
	 * Добавить несколько настроек в группу.
	 */
	@Marker
	public fun addSettingGroup(name: String,
		description: String = "",
		vararg elements: KProperty0<*>) {
		// Widgets must go through addWidget, so any property that resolves to a Widget throws
		// before anything is added.
		if (elements.any { SettingLookup.settingOf(it) is Widget }) throw RuntimeException()
		// Properties with no setting are dropped silently, so a call where none resolve still adds
		// an empty group.
		val settings = (elements.mapNotNull { SettingLookup.settingOf(it) })
		addElementGroup(name, description, *settings.toTypedArray())
	}
	
	/**
	 * Добавить кнопку.
	 */
	@Marker
	public fun addButton(name: String,
		description: String = "",
		text: String,
		handler: () -> Unit) {
		// The button is wrapped as a menu element, so it joins a group but is not registered in
		// settings.
		val element = MenuElements
				.component {createButton(text, handler)}
		addElementGroup(name, description, element)
	}
	
	/**
	 * Добавить одиночную настройку.
	 */
	@Marker
	public fun addWidgetProperty(widget: KProperty0<*>) {
		// Throws if the property has no setting or if its setting is not a Widget.
		addWidget(SettingLookup.settingOf(widget)!! as Widget)
	}
	
	/**
	 * Добавить одиночную настройку.
	 */
	@Marker
	public fun addWidget(widget: Widget) {
		val group = SettingGroup(widget.name,
				"Состояние виджета",
				setOf(widget))
		groups.add(group)
		settings.add(widget)
		// A node that is a MenuProvider adds its own rows to this same menu, after the widget's
		// group.
		if (widget.node is MenuProvider) widget.node
				.populate(this)
	}
	
	/**
	 * Добавить менюшку.
	 */
	@Marker
	public fun addMenu(id: String,
		name: String,
		provider: MenuProvider) {
		// The nested menu has no icon; it is converted to an entry right after the provider fills
		// it.
		val menu = SettingsMenu(id, name)
		provider.populate(menu)
		entries.add(menu.toMenuEntry())
	}
	
	/**
	 * Добавить настройку.
	 */
	@Marker
	public fun addSetting(setting: Setting<*>) {
		settings.add(setting)
	}
	
	/**
	 * Собрать пункт меню из групп, настроек и вложенных менюшек.
	 */
	@Marker
	public fun toMenuEntry(): MenuEntry = MenuEntry(id,
			name,
			icon,
			groups.toSet(),
			settings.toSet(),
			entries.toSet())
	
	/**
	 * Создать кнопку, которая по клику вызывает handler.
	 */
	@Marker
	private fun createButton(text: String, handler: () -> Unit): Component = Buttons.button(text) {
		// The builder's receiver is the button itself, so clicks on that button call handler.
		bindClickHandler(handler, this)
	}
	
	/**
	 * Добавить группу элементов; настройки среди них тоже регистрируются.
	 */
	@Marker
	public fun addElementGroup(name: String,
		description: String = "",
		vararg elements: MenuElement) {
		val group = SettingGroup(name, description, elements.toSet())
		groups.add(group)
		// Only Setting elements are registered; a button component stays in the group alone.
		settings.addAll(elements.filterIsInstance<Setting<*>>())
	}
	
	// The forms that features call for the same rows; a nested group is a sub-menu.
	public fun setting(name: String, description: String, vararg properties: KProperty0<*>) = addSettingGroup(name, description, *properties)
	public fun toggle(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun option(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun booleanSetting(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun addSetting(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun addProperties(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun withSetting(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun group(name: String, description: String, property: KProperty0<*>) = addSettingGroup(name, description, property)
	public fun widget(property: KProperty0<*>) = addWidgetProperty(property)
	/**
	 * Uses the block as the provider for a sub-menu.
	 */
	public fun group(id: String, name: String, block: SettingsMenu.() -> Unit) = addMenu(id, name, block)
	public fun addSection(id: String, name: String, block: (SettingsMenu) -> Unit) = addMenu(id, name, block)
	/**
	 * Returns this menu itself, not an entry; toMenuEntry builds the entry.
	 */
	public fun build() = this

	/**
	 * Подписать function на клик по компоненту.
	 */
	@Marker
	private fun bindClickHandler(function: () -> Unit,
		node: Node) {
		// Both event arguments are ignored; each click calls function once.
		ComponentEvents.events(node)
				.subscribe(ClickEvent::class) { _, _ -> function.invoke() }
	}
}
