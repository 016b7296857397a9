/*
 * Wraps a class_304 as a Setting of class_3675.class_306. Its value property reads from and writes
 * to that keybinding instead of a field of its own.
 */
package ellavia.core.api.impl.base.common

import textmodel.core.api.impl.base.common.textLinesOf

import net.minecraft.class_304
import net.minecraft.class_3675

import keybindings.core.api.impl.base.common.KeyBindings

import keys.client.binding.support.extensions.common.util.boundKey

import textmodel.core.api.impl.base.common.TextLines

import app.state.property.delegate.observable.core.Setting

import unnamed.Marker

class KeyBindingEntry @Marker constructor(@get:Marker val keybinding: class_304) :
    Setting<class_3675.class_306>(keybinding.boundKey) {

    @get:Marker
    override val extraData: Void? = null

    /**
     * Builds the wrapped keybinding with KeyBindings.createKeyBindingOfType from the given name,
     * type and key code, then hands it to the primary constructor.
     */
    @Marker
    constructor(name: String, type: class_3675.class_307, keyCode: Int) : this(
        KeyBindings.createKeyBindingOfType(name, type, keyCode)
    )

    /**
     * Reads always go through boundKey, so a change made on the keybinding elsewhere shows up
     * here. Writes are passed to method_1422 on the keybinding.
     */
    @Marker
    override var value: class_3675.class_306
        get() = keybinding.boundKey
        set(value) {
        keybinding.`method_1422`(value)
    }

    /**
     * Returns the empty result of textLinesOf called with no arguments.
     */
    @Marker
    override fun description(): TextLines = textLinesOf()
}
