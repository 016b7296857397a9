package groupjson.conversion.mapping.serializers

import app.feature.settings.SettingsBuilder
import app.state.property.delegate.observable.core.Setting
import com.google.gson.JsonObject
import core.shared.util.logging.LoggerFactory2
import gsonfactory.common.core.mod.util.json.gson.GsonFactory

/** Settings groups as one JSON object: each group an object by its id, each setting a value by its id. */
object GroupSerializer {
    private val logger = LoggerFactory2.getLogger(this)

    fun toJson(groups: List<SettingsBuilder>) = JsonObject().apply { groups.forEach { add(it.id, toJson(it)) } }

    private fun toJson(group: SettingsBuilder): JsonObject = JsonObject().apply {
        group.elements.forEach { add(it.id, GsonFactory.gson.toJsonTree(it.value, it.valueType ?: it.value.javaClass)) }
        group.subGroups.forEach { add(it.id, toJson(it)) }
    }

    /** Sets each setting found in [json] without notifying; a value that can't be read is logged and the setting keeps its own. */
    fun applyJson(json: JsonObject, groups: List<SettingsBuilder>): Unit = groups.forEach { group ->
        val values = json.get(group.id) as? JsonObject ?: return@forEach
        group.elements.forEach { setting ->
            val value = values.get(setting.id) ?: return@forEach
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (setting as Setting<Any>).setValueInternal(GsonFactory.gson.fromJson(value, setting.valueType ?: setting.value.javaClass), false)
            }.onFailure { logger.warn("Failed to read setting ${group.id}.${setting.id}", it) }
        }
        applyJson(values, group.subGroups)
    }

    /** [applyJson], then each setting of the groups and of their subgroups refreshes from its new value. */
    fun applyAndRefresh(json: JsonObject, groups: List<SettingsBuilder>) {
        applyJson(json, groups)
        groups.flatMap { it.subGroups + it }.flatMap { it.elements }.forEach { it.refresh() }
    }
}
