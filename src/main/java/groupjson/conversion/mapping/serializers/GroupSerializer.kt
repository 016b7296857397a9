/*
 * Turns settings menus into nested JSON objects and back. toJson walks each menu's settings and
 * sub-menus recursively. applyJson walks the same tree in the stored object and sets values
 * without notifying. applyAndRefresh combines that with a refresh pass.
 */
package groupjson.conversion.mapping.serializers

import app.settings.menu.SettingsMenu
import entry.menu.model.MenuEntry
import app.state.property.delegate.observable.core.Setting
import com.google.gson.JsonObject
import core.shared.util.logging.LoggerFactory2
import gsonfactory.common.core.mod.util.json.gson.GsonFactory

/** Settings groups as one JSON object: each group an object by its id, each setting a value by its id. */
object GroupSerializer {
    private val logger = LoggerFactory2.getLogger(this)

    fun toJson(groups: List<SettingsMenu>) = JsonObject().apply { groups.forEach { add(it.id, toJson(it.toMenuEntry())) } }

    private fun toJson(group: MenuEntry): JsonObject = JsonObject().apply {
        // The declared value type is preferred so generic values serialize fully; without it, the
        // runtime class of the current value is used.
        group.settings.forEach { add(it.id, GsonFactory.gson.toJsonTree(it.value, it.valueType ?: it.value.javaClass)) }
        group.entries.forEach { add(it.id, toJson(it)) }
    }

    /** Sets each setting found in [json] without notifying; a value that can't be read is logged and the setting keeps its own. */
    fun applyJson(json: JsonObject, groups: Collection<MenuEntry>): Unit = groups.forEach { group ->
        val values = json.get(group.id) as? JsonObject ?: return@forEach
        // Reaching this point means the group's object exists; a setting missing from it keeps its
        // current value.
        group.settings.forEach { setting ->
            val value = values.get(setting.id) ?: return@forEach
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (setting as Setting<Any>).setValueInternal(GsonFactory.gson.fromJson(value, setting.valueType ?: setting.value.javaClass), false)
            }.onFailure { logger.warn("Failed to read setting ${group.id}.${setting.id}", it) }
        }
        // Recurses with the group's own object, so sub-menus are looked up inside their parent's
        // entry, as in {"a":{"b":{...}}}.
        applyJson(values, group.entries)
    }

    /** [applyJson], then each setting of the groups and of their subgroups refreshes from its new value. */
    fun applyAndRefresh(json: JsonObject, groups: List<SettingsMenu>) {
        val menus = groups.map { it.toMenuEntry() }
        applyJson(json, menus)
        // Uses the same MenuEntry list that was passed to applyJson, so the refreshed settings are
        // the ones just set.
        menus.flatMap { it.entries + it }.flatMap { it.settings }.forEach { it.refresh() }
    }
}
