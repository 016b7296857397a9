/*
 * Wraps a location name. A dungeon is any name starting with "dungeon", and toString gives the
 * bare name.
 */
package gamelocation.protocol.collector.data.model.location

/** The place on the server where the player is, by its name ("spawn", "dungeon_…"). */
data class GameLocation(val name: String) {
    fun isDungeon() = name.startsWith("dungeon")

    override fun toString() = name
}
