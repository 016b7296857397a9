/*
 * Base of the mod's features. start() runs the hooks once and records which event-bus listeners
 * they added, by comparing the bus before and after. From then on the switch setting adds or
 * removes exactly those listeners and rebuilds the bus for their event types. The settings menu is
 * built lazily, and the companion's starting field marks the feature whose hooks are running.
 */
package app.feature

import app.settings.menu.SettingsMenu
import eventbus.core.api.types.base.events.Event
import events.core.bus.dispatch.system.impl.registry.EventBus
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet
import listeners.core.model.Listener
import mod.client.util.game.chat.showMessage
import settings.api.providers.SettingsProvider
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate

/** Features that call the base by its other name. */
typealias Module = Feature

/**
 * A feature of the mod: its settings group, its start hooks and its switch. [start] runs the hooks
 * once; the listeners they put on the event bus are taken off while the switch is off.
 */
open class Feature(val name: String, val id: String) : SettingsProvider, Comparable<Feature> {
    /**
     * With one argument, the id also serves as the display name.
     */
    constructor(id: String) : this(id, id)

    /** The feature's switch, saved as "active" in its group and shown as its first row. */
    val switch = BooleanSettingDelegate(true).apply { id = "active" }.observe { switchListeners(it) }

    /** The event-bus listeners that [start]'s hooks registered. */
    var listeners: List<Listener<Event>> = emptyList()
        private set

    /** The settings group of this feature: its switch and the rows of [provideSetting]. */
    val settings: SettingsMenu by lazy { SettingsMenu(id, name).apply { addElementGroup("Включено", "", switch); provideSetting() } }

    /**
     * Here only the switch decides. start() calls this method, so a subclass override also decides
     * whether the listeners come off after start.
     */
    open fun isActive() = switch.value

    fun setEnabled(enabled: Boolean) = switch.setValueInternal(enabled)

    /** A local chat line with the mod's prefix. */
    fun sendMessage(text: String) = showMessage(text)

    /** Runs the start hooks in this order, then registers the key bindings; call it once, after the settings are loaded. */
    fun start() {
        // A snapshot of every listener on the bus before the hooks run; as a set, it makes the
        // later filter one membership test per listener.
        val before = EventBus.listeners.values.flatten().toSet()
        starting = this
        init()
        initialize()
        load()
        setup()
        registerListeners()
        onEnable()
        // Listeners that were already on the bus before start are never counted as this feature's,
        // even if a hook registers them again.
        listeners = EventBus.listeners.values.flatten().filter { it !in before }
        registerKeybinds()
        // Cleared after the key bindings, so only registrations made inside start() see this
        // feature.
        starting = null
        // The hooks left the listeners on the bus: only a feature that starts off takes them off.
        if (!isActive()) switchListeners(false)
    }

    /**
     * Before start() the list is empty, so toggling the switch leaves the bus untouched.
     */
    private fun switchListeners(on: Boolean) {
        listeners.forEach {
            // getOrPut recreates an empty set when the type has no entry, so switching on still
            // works after the bus has dropped a type.
            val set = EventBus.listeners.getOrPut(it.type) { ObjectOpenHashSet() }
            if (on) set.add(it) else set.remove(it)
        }
        // Each event type is rebuilt once, however many of its listeners changed.
        listeners.map { it.type }.distinct().forEach { EventBus.rebuild(it) }
    }

    open fun init() {}
    open fun initialize() {}
    open fun load() {}
    open fun setup() {}
    open fun registerListeners() {}
    open fun onEnable() {}
    open fun registerKeybinds() {}

    override fun compareTo(other: Feature) = 0

    companion object {
        /** The feature whose [start] is running: the key bindings registered meanwhile act only while it is on. */
        var starting: Feature? = null
    }
}
