/*
 * Keeps the given settings menus in sync with a JSON object persisted through a codec given the
 * file name. Construction applies the stored JSON to the groups, then registers a five-minute
 * auto-save on that property. The JSON is rebuilt from the groups only by updateSettingsJson,
 * which the screen's exit request triggers.
 */
package settingsroot.configfiles.storage.settingsfiles

import com.google.gson.JsonObject
import kotlin.time.Duration.Companion.minutes
import app.settings.menu.SettingsMenu
import persistence.core.common.data.storage.value.delegate.PersistentValue
import settings.storage.values.io.format.json.codec.TypedJsonCodec
import ui.navigation.requests.exit.widgets.closing.actions.ExitRequest
import scheduling.autosave.timers.autoSave
import interfacelayer.screens.settingsui.menus.widgets.panels.editor.SettingsScreen
import mod.client.render.node.extension.common.util.events
import mod.client.render.node.style.on
import groupjson.conversion.mapping.serializers.GroupSerializer

class SettingsFile(file: String, val groups: List<SettingsMenu>) {
    /**
     * Passed to each screen as a property reference, so the last selection outlives a single
     * screen.
     */
    private var lastSelectedGroup = 0
    private var settingsJson by PersistentValue(JsonObject(), { GroupSerializer.toJson(groups) }, true, TypedJsonCodec<JsonObject>(JsonObject::class.java, file))

    init {
        // Stored values are applied before the refresh, so elements refresh from the loaded
        // state. Each top-level group is refreshed along with its subgroups.
        GroupSerializer.applyAndRefresh(settingsJson, groups)
        autoSave(this::settingsJson, 5.minutes)
    }

    /**
     * Flattens every menu's groups into one list, keeping menu order.
     */
    fun allEntries() = groups.flatMap { it.groups }

    fun updateSettingsJson() {
        settingsJson = GroupSerializer.toJson(groups)
    }

    fun openScreen() {
        val screen = SettingsScreen(::lastSelectedGroup, groups)
        screen.apply {
            events {
                on<ExitRequest> { updateSettingsJson() }
            }
        }
        screen.open()
    }
}
