package potions.network.packet.sync.timers

/** One potion of a [PotionData] packet: its id, its level (the potion's quality in percent) and its time left in milliseconds. */
data class PotionEntry(val id: Int, val level: Int, val duration: Long) {
    /** The level, under the name the alchemy module reads. */
    val amplifier get() = level
}
