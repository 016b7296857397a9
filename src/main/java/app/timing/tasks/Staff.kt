/*
 * Wraps each staff type as an indexed item keyed by its int id. The companion is the index itself,
 * built from a PacketItemMapper over StaffTypes.getTypes, so its keys and entry list come from
 * those types.
 */
package app.timing.tasks

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap
import app.registry.sync.PacketItemMapper
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys.IntKey
import mod.common.util.item.stack.createItemStack
import net.minecraft.class_1802
import protocol.packets.staff.types.StaffTypes

/** A staff type of the server ("stafftypes"), under its model id: its name and the item that shows it. */
class Staff(id: Int, type: StaffTypes.StaffType) : IndexedMap.Item<Int, StaffTypes.StaffType>(id, type) {
    val displayName get() = value.name()

    /**
     * Built once, when the Staff is created, from the type's model id.
     */
    val items = createItemStack(class_1802.field_8600, value.modelId())

    override fun key() = IntKey(id, Companion)

    companion object : IndexedMap<Int, Staff, IntKey<Staff>>(PacketItemMapper(StaffTypes::class, StaffTypes::getTypes, ::Staff), ::IntKey) {
        fun fromKey(id: Int) = keyOf(id)

        val allKeys get() = entryList
    }
}
