/*
 * setValueInternal is routed into updateValue, so an override of updateValue sees every write. The
 * default updateValue passes the value on to Setting's own setValueInternal.
 */
package layoutelements.gui.layout.element.base.model

import app.state.property.delegate.observable.core.Setting

/** A setting of a HUD widget's layout: every value it takes, loaded or set, goes through [updateValue]. */
abstract class LayoutElement<V : Any>(value: V) : Setting<V>(value) {
    open fun updateValue(value: V, notify: Boolean = true) = super.setValueInternal(value, notify)

    override fun setValueInternal(newValue: V, notify: Boolean) = updateValue(newValue, notify)
}
