package animationlookup.ui.animation.property.lookup.host

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.jvm.isAccessible

/** The delegate behind a delegated property, or null for a plain one. */
fun getAnimationHost(property: KMutableProperty0<*>): Any? = property.apply { isAccessible = true }.getDelegate()
