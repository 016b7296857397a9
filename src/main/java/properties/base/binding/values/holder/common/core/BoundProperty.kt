/*
 * Holds a typed value bound to a node; getValue and setValue are open so subclasses can redirect
 * storage.
 */
package properties.base.binding.values.holder.common.core

import mod.client.render.node.base.core.Node
import java.lang.reflect.Type

/** A value of [type] bound to a node; subclasses may keep it elsewhere. */
open class BoundProperty<T>(val type: Type, val node: Node, private var value: Any?) {
    open fun getValue(): Any? = value
    open fun setValue(value: Any?) {
        this.value = value
    }
}
