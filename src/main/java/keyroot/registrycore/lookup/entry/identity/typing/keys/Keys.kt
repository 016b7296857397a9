/*
 * Pairs an id with the IndexedMap that holds it and fetches the entry from that map each time it
 * is read. Equality and hashing use both id and registry, so the same id in two registries gives
 * two different keys. IntKey and StringKey only fix the id type.
 */
package keyroot.registrycore.lookup.entry.identity.typing.keys

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap
import unnamed.Marker

abstract class Keys<Id, Item : IndexedMap.Item<Id, *>>(val id: Id,
                                                       @get:Marker
                                                       val registry: IndexedMap<Id, Item, *>) {
    /**
     * Not cached: each read returns whatever the registry holds now, or null when the id is
     * absent.
     */
    val item: IndexedMap.Item<*, *>?
        get() = registry[id]

    fun ability() = item

    @Suppress("UNCHECKED_CAST")
    fun boss() = item as Item?

    @Marker
    override fun toString(): String = "${registry}Key($id)"

    /**
     * A null id counts as 0 here, matching equals on the same two fields.
     */
    override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + registry.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is Keys<*, *> && this.id == other.id && this.registry == other.registry
    }

    class IntKey<Item : IndexedMap.Item<Int, *>>(id: Int, registry: IndexedMap<Int, Item, *>) :
        Keys<Int, Item>(id, registry)

    class StringKey<Item : IndexedMap.Item<String, *>>(id: String, registry: IndexedMap<String, Item, *>) :
        Keys<String, Item>(id, registry)
}
