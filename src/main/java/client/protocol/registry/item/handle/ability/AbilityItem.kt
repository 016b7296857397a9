package client.protocol.registry.item.handle.ability

import server.shared.protocol.packet.ability.AbilityTypes

import app.registry.sync.PacketItemMapper

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys.StringKey

import unnamed.Marker

/**
 * An [IndexedMap] item that wraps an ability type from [AbilityTypes].
 *
 * @param id An id of the item.
 * @param handle The wrapped ability type.
 */
class AbilityItem @Marker constructor(id: String, handle: AbilityTypes.AbilityType) :
    IndexedMap.Item<String, AbilityTypes.AbilityType>(id, handle) {
    /**
     * An item name, taken from the wrapped ability type.
     */
    @get:Marker
    val name: String get() = value.name

    fun name() = name

    /**
     * The companion is the map of ability items, built by the mapper from the AbilityTypes::types
     * entries through the AbilityItem constructor, with keys made by StringKey.
     */
    companion object : IndexedMap<String, AbilityItem, StringKey<AbilityItem>>(
        PacketItemMapper(AbilityTypes::class, AbilityTypes::types, ::AbilityItem),
        ::StringKey,
    )

    /**
     * Passing Companion ties the key to this item's own map, alongside its id.
     */
    @Marker
    override fun key(): StringKey<AbilityItem> = StringKey(id, Companion)
}
