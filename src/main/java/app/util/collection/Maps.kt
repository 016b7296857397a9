package app.util.collection

import java.util.concurrent.ConcurrentHashMap

/** A map that may be changed while it is walked, from any thread. */
fun <K : Any, V : Any> createMap(): MutableMap<K, V> = ConcurrentHashMap()
