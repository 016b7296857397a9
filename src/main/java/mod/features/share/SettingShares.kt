/*
 * Ties every module to the share manager. The outgoing value is the module's settings serialized
 * as a one-group JSON list. An incoming value is handed to the client thread, where a modal asks
 * the player to accept it. Accepting writes the values in, saves the whole config and closes the
 * modal. If the player never clicks, nothing changes.
 */
package mod.features.share

import app.feature.Feature
import buttonkit.core.api.ui.controls.button.builders.Buttons
import com.google.gson.JsonObject
import config.storage.mod.settings.data.model.root.ModConfig
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import groupjson.conversion.mapping.serializers.GroupSerializer
import input.events.mouse.click.ClickEvent
import mod.client.render.node.style.on
import mod.client.render.node.widget.text
import mod.client.render.node.widget.vertical
import modaldsl.ui.builder.overlay.modal

/**
 * Each module's settings as a share, under the module's id and name. A received one is offered in a modal;
 * "Принять" applies the values to the module's settings and saves them.
 */
object SettingShares {
    fun register(modules: List<Feature>) = modules.forEach { feature ->
        ShareManager.volatileShare<JsonObject>(feature.id, feature.name, { GroupSerializer.toJson(listOf(feature.settings)) }) { from, json ->
            ClientAccess.getClient().execute { offer(feature, from, json) }
        }
    }

    private fun offer(feature: Feature, from: String, json: JsonObject) {
        // The window is made empty first so the accept handler added below can close this same
        // window.
        val window = modal {}
        window.addChild(vertical {
            addChild(text("$from делится настройками «${feature.name}»"))
            addChild(Buttons.button("Принять") {
                on<ClickEvent> {
                    // The incoming JSON is applied to a list of one settings group, the same shape
                    // that was serialized for sending.
                    GroupSerializer.applyAndRefresh(json, listOf(feature.settings))
                    ModConfig.instance.data.updateSettingsJson()
                    window.closeIfOpen()
                }
            })
        })
    }
}
