/*
 * Looks up a boss's next spawn time from its registry key and turns the stored epoch milliseconds
 * into an Instant.
 */
package boss.timer.feature.main

import bosses.type.data.enums.BossType
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import kotlin.time.Instant

/** When each boss next spawns, as the server's boss timers last said (the BossType registry holds them). */
object BossTimerFeature {
    val spawnTimes = SpawnTimes()

    class SpawnTimes {
        // Gives null when the key finds no boss or the boss has no value.
        fun forKey(key: Keys.StringKey<BossType>) = key.boss()?.value?.spawnAt?.let { Instant.fromEpochMilliseconds(it) }
    }
}
