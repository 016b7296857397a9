package zentetia.gui.widget

import client.events.widgets.editor.handler.HudEditor
import colorutils.gui.render.color.factory.ColorFactory
import mod.client.render.node.base.core.Element
import mod.client.render.node.style.on
import layoutelements.gui.layout.element.base.model.LayoutElement
import nodebuilders.gui.node.builder.dsl.switcher
import settingevents.core.setting.event.change.value.types.SettingChangedEvent
import valuedata.core.setting.value.data.layout.model.ValueData
import app.math.Vec3

class LayoutWidget(
    val node: Element,
    val name: String,
    enabled: Boolean = false,
    align: Vec3 = Vec3(),
    origin: Vec3 = Vec3()
) : LayoutElement<ValueData>(ValueData(enabled, align, origin, ColorFactory.rgb(1.0, 1.0, 1.0))) {

    override fun createElement(): Element = switcher(value.isEnabled) {
        // Keep the stored value in sync with setting changes and re-apply it
        on<SettingChangedEvent> {
            this@LayoutWidget.value.update(it.value)
            // The in-place update alone would leave registration stale; re-applying runs the
            // enabled check in updateValue.
            this@LayoutWidget.updateValue(this@LayoutWidget.value)
        }
    }

    /**
     * Every update, including re-applied ones, calls register or unregister, so HudEditor
     * membership follows the latest enabled flag.
     */
    override fun updateValue(value: ValueData, notify: Boolean) {
        // The base update runs first, so the stored value is already set when registration
        // changes.
        super.updateValue(value, notify)
        if (value.isEnabled) {
            HudEditor.bind(this)
        } else {
            HudEditor.unbind(this)
        }
    }
}
