/*
 * Enum of statistic keys that the HUD looks up by name.
 */
package statkeys.protocol.collector.data.statistic.keys

/** The server statistics that the HUD reads, by their keys in the statistic map. */
enum class StatKeys {
    BLOCKS_MINED_IN_24H,
}
