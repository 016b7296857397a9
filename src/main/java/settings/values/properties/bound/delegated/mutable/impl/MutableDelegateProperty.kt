/*
 * Binds a property to a Kotlin mutable property reference, so every read and write goes through
 * that reference.
 */
package settings.values.properties.bound.delegated.mutable.impl

import kotlin.reflect.KMutableProperty0
import java.lang.reflect.Type
import properties.base.binding.values.holder.common.core.BoundProperty
import mod.client.render.node.base.core.Node

open class MutableDelegateProperty<T>(
    open val delegate: KMutableProperty0<T>,
    type: Type,
    node: Node,
    value: Any?
) : BoundProperty<T>(type, node, value) {
    /**
     * Reads the referenced property on every call, so changes made elsewhere show up at once.
     */
    override fun getValue(): Any? = delegate.get()
    override fun setValue(value: Any?) { delegate.set(value as T) }
}
