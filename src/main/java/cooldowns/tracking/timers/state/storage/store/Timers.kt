/*
 * Turns the server's ability timer packets into end moments on the monotonic clock. attach
 * registers a handler that passes each packet's map to the one shared tracker, and readers call
 * entries to see when each ability is ready.
 */
package cooldowns.tracking.timers.state.storage.store

import abilities.net.packets.sync.timers.AbilityTimers
import client.network.payload.ClientNetworking
import client.protocol.registry.item.handle.ability.AbilityItem
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import timing.core.util.clock.marks.extensions.markAfter
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** The ability cooldowns the server sends (ability id -> milliseconds left), kept as the moment each ends. */
object Timers {
    val tracker = Tracker()

    /** Takes the server's ability timers from now on. */
    fun attach(network: ClientNetworking) = network.handle<AbilityTimers> { tracker.track(it.timers) }

    class Tracker {
        /**
         * Concurrent map, because the network handler writes while other code reads.
         */
        private val ends = ConcurrentHashMap<Keys.StringKey<AbilityItem>, TimeMark>()

        fun entries(): Map<Keys.StringKey<AbilityItem>, TimeMark> = ends

        /**
         * Each id gets a mark that many milliseconds after now, so 1500 gives a mark 1.5 s ahead.
         * An id absent from a packet keeps its old mark.
         */
        fun track(timers: Map<String, Long>) = timers.forEach { (id, left) -> ends[AbilityItem.keyOf(id)] = TimeSource.Monotonic.markAfter(left.milliseconds) }
    }
}
