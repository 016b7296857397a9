package settings.config.options.choice

import binding.ui.selection.Binding
import gui.builders.widgets.dropdown.dsl.DropdownWidget
import mod.client.render.node.widget.text
import app.state.property.delegate.observable.core.Setting
import gui.builders.widgets.dropdown.dsl.dropdown

import unnamed.Marker

/**
 * Adds a setting with a limited set of options
 *
 * @param value the initial value of the setting
 * @param values the possible values of the setting
 * @param stringify how to turn a [V] into a [String] for display in the list
 */
class ChoiceSetting<V : Any>(
    value: V,
    val values: List<V>,
    val stringify: (V) -> String = { it.toString() }
) : Setting<V>(value) {

    // Taken from the initial value's runtime class, so it is that concrete class, which may be a
    // subclass of V.
    private val valueClass: Class<V> = value.javaClass

    @Marker
    override val valueType: Class<V> get() = this.valueClass

    @Marker
    override fun createElement(): DropdownWidget {
        // Each option is shown as its stringify text, and picking one writes back through
        // setValueInternal.
        return dropdown(Binding(this.values, this.value, this::setValueInternal, { text(stringify(it)) }))
    }

}
