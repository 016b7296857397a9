/*
 * Wraps each protocol pet type as a registry entry with a green display name and a prebuilt item
 * stack; the companion is the registry, filled by PacketItemMapper from PetTypes.getTypes through
 * this constructor.
 */
package client.feature.protocol.registry.data.pet.item

import app.registry.sync.PacketItemMapper
import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap
import mod.common.util.item.stack.createItemStack
import mod.common.util.item.stack.toMaterial
import text.util.string.format.formatName
import packet.protocol.types.pet.PetTypes
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import net.minecraft.class_1799

class PetItem(id: String, handle: PetTypes.PetType) :
    IndexedMap.Item<String, PetTypes.PetType>(id, handle) {

    /**
     * "§a" is Minecraft's green colour code.
     */
    val coloredName = "§a${handle.name.formatName()}"
    /**
     * Built once per entry, from the type's material and data.
     */
    val itemStack: class_1799 = createItemStack(handle.material.toMaterial(), handle.data)

    /**
     * Keys point to the companion registry, as its key factory does.
     */
    override fun key(): Keys.StringKey<PetItem> {
        return Keys.StringKey(id, Companion)
    }

    fun getTypeName() = value.name

    // Registry of all pet items, built from the protocol's pet types
    companion object : IndexedMap<String, PetItem, Keys.StringKey<PetItem>>(
        PacketItemMapper(PetTypes::class, PetTypes::getTypes, ::PetItem), { id, registry ->
            Keys.StringKey(id, registry)
        }
    )
}
