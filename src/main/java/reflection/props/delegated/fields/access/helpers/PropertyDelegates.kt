/*
 * Reads, through Java reflection, the object stored in the field named after a bound delegated
 * property with $delegate appended.
 */
@file:JvmName("PropertyDelegates")

package reflection.props.delegated.fields.access.helpers

import kotlin.jvm.internal.PropertyReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0

/** Reads the backing `$delegate` field of a delegated property reference. */
fun KProperty0<*>.delegateOf(): Any? {
    // Throws ClassCastException if the reference is not a PropertyReference.
    this as PropertyReference
    val fieldName = name + "\$delegate"
    return (owner as KClass<*>).java
        .getDeclaredField(fieldName).run {
            trySetAccessible()
            get(boundReceiver).takeIf { it != null }
        }
}
