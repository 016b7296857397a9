package util.collections.concurrent.maps.factory.builders

import java.util.concurrent.ConcurrentHashMap

import unnamed.Marker

/**
 * Создаёт новый экземпляр потокобезопасной карты
 */
@Marker
fun createConcurrentMap(): MutableMap<Any?, Any?> {
    return ConcurrentHashMap()
}

/**
 * Создаёт новую потокобезопасную коллекцию и заполняет её переданными парами
 */
@Marker
fun concurrentMapOf(vararg entries: Pair<Any?, Any?>): MutableMap<Any?, Any?> {
    val map = createConcurrentMap()
    // ConcurrentHashMap rejects null keys and values, so a pair containing null throws
    // NullPointerException here.
    map.putAll(entries)
    return map
}
