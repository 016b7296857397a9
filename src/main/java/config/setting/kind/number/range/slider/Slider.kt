/*
 * Shows a range-bounded numeric setting as a slider widget and writes the slider's change events
 * back into the setting.
 */
package config.setting.kind.number.range.slider

import bounds.value.range.ValueRange
import gui.widget.slider.event.SlideEvent as ValueChangeEvent
import mod.client.render.node.base.core.Widget
import mod.client.render.node.style.events
import mod.client.render.node.base.core.Element
import app.state.property.delegate.observable.core.Setting
import unnamed.Marker
import widgets.controls.factory.number.slider.slider

/**
 * With no explicit value, the setting starts at range.min().
 */
class Slider<N> @Marker constructor(
    val range: ValueRange<N>,
    value: N = range.min(),
    val index: Int = 0,
) : Setting<N>(value) where N : Number, N : Comparable<N> {

    /**
     * Set from the runtime class of the initial value, which for a Number is a boxed class such as
     * Integer, not a primitive one.
     */
    @Marker
    override val valueType: Class<N> = value.javaClass

    @Marker
    @Suppress("UNCHECKED_CAST")
    override fun createElement(): Widget {
        // The widget starts from the setting's value at the time of this call.
        return slider(value, range, index) {
            // Every value the slider reports is written back into this setting
            (this as Element).events().register(ValueChangeEvent::class) { _, event ->
                setValueInternal(event.value as N)
            }
        }
    }
}
