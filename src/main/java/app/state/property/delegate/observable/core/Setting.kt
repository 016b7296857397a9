/*
 * Holds a value behind Kotlin's delegated-property protocol and also serves as a config entry.
 * provideDelegate fills a blank id from the property name. Writes through the delegate store the
 * value and pass it to the single observer. refresh stores the current value again and lets
 * notifyOnSet decide whether the observer runs.
 */
package app.state.property.delegate.observable.core

import java.lang.reflect.Type

import config.api.entry.ConfigEntry

import reflection.types.parameterized.functions.parameterizedSuperclass

import unnamed.Marker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class Setting<V : Any> @Marker constructor(
    @Marker
    open var value: V,
    @Marker
    var id: String = "",
) : ReadWriteProperty<Any, V>, ConfigEntry {
    /**
     * value type
     */
    open val valueType: Type? =
        this.javaClass.parameterizedSuperclass()?.actualTypeArguments?.first()

    companion object {
        // Puts a hyphen before each uppercase letter except the first, then lowercases everything,
        // so "maxCount" becomes "max-count" and "Name" becomes "name".
        @Marker
        fun toKebabCase(name: String) =
            name.mapIndexed { index, ch -> "${if (ch.isUpperCase() && index > 0) "-" else ""}${ch.lowercase()}" }
                .joinToString("")
    }

    /**
     * 当变化时是否允许通知观察者
     */
    @Marker
    var notifyOnSet: Boolean = false

    @Marker
    var observer: ((V) -> Unit)? = null

    // region ReadWriteProperty

    @Marker
    public override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        // Writes through the delegate always notify, whatever notifyOnSet holds.
        setValueInternal(value)
    }

    @Marker
    open fun setValueInternal(newValue: V, notify: Boolean = true) {
        value = newValue
        if (notify) {
            observer?.invoke(newValue)
        }
    }

    @Marker
    fun refresh() {
        // Only this path reads notifyOnSet, so it stays silent unless observe enabled it.
        setValueInternal(value, notifyOnSet)
    }

    @Marker
    public fun observe(notify: Boolean = true, observer: (V) -> Unit): Setting<V> {
        // Replaces any earlier observer, and with the default argument it also turns on
        // notification for refresh.
        notifyOnSet = notify
        this.observer = observer
        return this
    }

    fun onChange(listener: (V) -> Unit) = observe(observer = listener)

    @Marker
    public operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Setting<V> {
        // An id given explicitly is kept.
        if (id.isBlank()) {
            id = toKebabCase(property.name)
        }
        return this
    }

    @Marker
    public override fun getValue(thisRef: Any, property: KProperty<*>): V {
        return value
    }
    // endregion
}
