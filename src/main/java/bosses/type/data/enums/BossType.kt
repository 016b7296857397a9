/*
 * A registry item for one boss, keyed by its id and holding its BossTimers.Boss as value. The
 * companion is the registry. It is given a mapper over the BossTimers packet's bosses and the
 * BossType constructor, and it creates keys with StringKey.
 */
package bosses.type.data.enums

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap
import app.registry.sync.PacketItemMapper
import bosses.network.packet.BossTimers
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys.StringKey

/** A boss of the server, from its boss timers; found by its name as its menu item shows it. */
class BossType(id: String, boss: BossTimers.Boss) : IndexedMap.Item<String, BossTimers.Boss>(id, boss) {
    val key get() = key()

    fun displayName() = value.displayName

    override fun key(): StringKey<BossType> = StringKey(id, Companion)

    companion object : IndexedMap<String, BossType, StringKey<BossType>>(PacketItemMapper(BossTimers::class, BossTimers::getBosses, ::BossType), ::StringKey) {
        // A linear scan; the first boss whose name matches wins, and the result is null when none
        // matches.
        fun fromName(name: String) = values.firstOrNull { it.value.name == name }
    }
}
