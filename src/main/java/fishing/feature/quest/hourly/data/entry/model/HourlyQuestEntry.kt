package fishing.feature.quest.hourly.data.entry.model

import app.registry.sync.PacketItemMapper
import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap as ProtocolRegistry
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import packets.fishing.quest.HourlyQuestTypes
import packets.fishing.quest.HourlyQuestTypes.HourlyQuestType

/**
 * An hourly quest registered under its index.
 *
 * @param index - The index of this quest.
 * @param handle - The [HourlyQuestType] of this quest.
 * */
class HourlyQuestEntry(
    index: Int,
    handle: HourlyQuestType,
) : ProtocolRegistry.Item<Int, HourlyQuestType>(
    index,
    handle,
) {

    /**
     * The key pairs this entry's index with the companion registry declared below, so the key
     * refers to an entry of that registry rather than to a bare integer.
     */
    override fun key(): Keys.IntKey<HourlyQuestEntry> = Keys.IntKey(index(), Companion)

    /**
     * @see HourlyQuestType.translationKey
     * */
    fun translationKey() = this.value().translationKey

    /**
     * @see HourlyQuestType.getName
     * */
    fun name() = this.value().getName()

    /**
     * @see HourlyQuestType.description
     * */
    fun description() = this.value().description

    /**
     * @see HourlyQuestType.priority
     * */
    fun priority() = this.value().priority

    /**
     * Registry of all hourly quest entries, keyed by their index.
     * */
    companion object : ProtocolRegistry<Int, HourlyQuestEntry, Keys.IntKey<HourlyQuestEntry>>(
        PacketItemMapper(
            HourlyQuestTypes::class,
            HourlyQuestTypes::getTypes,
            ::HourlyQuestEntry,
        ),
        { index, registry -> Keys.IntKey(index, registry) },
    )
}
