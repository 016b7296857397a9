/*
 * Static-style readers of the location and event type in StatisticsCache; each call reads the
 * cache anew, and location() returns the same as getLocation().
 */
package state.tracker.location

import collector.statistics.cache.StatisticsCache

/** Where the player is on the server and which event runs there, as the server's statistics say. */
class ServerState {
    companion object {
        fun getLocation() = StatisticsCache.location
        fun location() = getLocation()
        fun getEvent() = StatisticsCache.eventType
    }
}
