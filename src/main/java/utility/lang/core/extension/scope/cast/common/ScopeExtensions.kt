package utility.lang.core.extension.scope.cast.common

/**
 * Runs [body] with [obj] unless it is null.
 * */
inline fun forEachNotNull(obj: Any?, body: (Any) -> Unit) {
    obj?.let { body(it) }
}

/**
 * Casts the receiver to [C], or returns null if it is not a [C].
 * */
@Suppress("unused")
inline fun <reified C> Any?.cast(): C? {
    return this as? C
}

/**
 * Throws ClassCastException when the receiver is not a C, instead of returning null.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline fun <reified C> Any.castReceiver(): C {
    return this as C
}
