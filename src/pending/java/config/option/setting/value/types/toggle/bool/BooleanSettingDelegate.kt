package config.option.setting.value.types.toggle.bool

import widget.factory.controls.builder.toggles.switcher

import input.dispatch.event.handler.registry.node.extensions.events

import jalneRix.SlADk1YpersIK0v1ysOK.sLadK1YP3rs1KOv1ys0K.slAdK1yp3RSIk0v1YsoK.SLADkIypErSIk0VIYsOk.HoverButton

import signal.bus.message.event.types.state.toggle.ToggleEvent

import app.state.property.delegate.observable.core.Setting

class BooleanSettingDelegate(default: Boolean = true) : Setting<Boolean>(default) {
    override fun createElement(): HoverButton = switcher {
        // The switch starts from the setting's current value.
        state = this@BooleanSettingDelegate.value
        events {
            on<ToggleEvent> {
                // Each toggle writes its enabled state back through the delegate's change, not the
                // button.
                this@BooleanSettingDelegate.setValueInternal(it.enabled)
            }
        }
    }
}
