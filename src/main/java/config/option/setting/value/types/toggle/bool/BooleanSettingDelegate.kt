/*
 * Backs a boolean setting with a toggle switch that starts in the setting's current state and
 * writes each toggle's enabled flag back into the setting.
 */
package config.option.setting.value.types.toggle.bool

import colorbuilder.ui.theme.scope.dsl.toggleSwitch

import mod.client.render.node.extension.common.util.events
import mod.client.render.node.style.on

import mod.client.gui.widget.color.ToggleSwitch

import mod.client.render.node.event.ToggleAction as ToggleEvent

import app.state.property.delegate.observable.core.Setting

open class BooleanSettingDelegate(default: Boolean = true) : Setting<Boolean>(default) {
    override fun createElement(): ToggleSwitch = toggleSwitch {
        selected = this@BooleanSettingDelegate.value
        events {
            on<ToggleEvent> {
                // The labelled this reaches the setting from inside the switch builder and event
                // handler.
                this@BooleanSettingDelegate.setValueInternal(it.enabled)
            }
        }
    }
}
