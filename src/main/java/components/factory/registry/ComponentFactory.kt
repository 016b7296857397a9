/*
 * Returns the pet data held by StatisticsCache, read again on every call.
 */
package components.factory.registry

import collector.statistics.cache.StatisticsCache

/** The rows of the pet stats panel: the player's pets as the server's statistics list them. */
object ComponentFactory {
    fun items() = StatisticsCache.petsData
}
