package boss.timer.feature.main

import bosses.network.packet.BossTimers
import bosses.type.data.enums.BossType
import client.network.payload.ClientNetworking
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Instant

/** When each boss next spawns, as the server's boss timers last said. */
object BossTimerFeature {
    val dump = Dump()

    fun attach(network: ClientNetworking) = network.handle<BossTimers> { timers ->
        timers.bosses.forEach { (id, boss) -> dump.spawns[BossType.keyOf(id)] = Instant.fromEpochMilliseconds(boss.spawnAt) }
    }

    class Dump {
        val spawns = ConcurrentHashMap<Keys.StringKey<BossType>, Instant>()

        fun forKey(key: Keys.StringKey<BossType>) = spawns[key]
    }
}
