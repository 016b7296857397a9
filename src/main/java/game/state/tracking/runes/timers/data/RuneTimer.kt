/*
 * Tracks when the runes may next change. Registering the handler for the active-runes packet lets
 * each packet reset the shared deadline, and RuneCooldown is checked at once and again when the
 * cooldown has passed.
 */
package game.state.tracking.runes.timers.data

import app.timing.tasks.scheduling.schedule
import client.features.modules.game.runes.cooldown.RuneCooldown
import client.network.payload.ClientNetworking
import packets.network.protocol.game.runes.ActiveRunes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** The rune-change cooldown: the server sends the active runes when they change, and the next change waits. */
class RuneTimer {
    companion object {
        val changeCooldown = 60.seconds

        /** When the runes may be changed again; already passed until the first change. */
        var nextChangeTime: TimeMark = TimeSource.Monotonic.markNow()

        /** Each activerunes packet starts the cooldown: the chat tells it now and again when it is over. */
        fun register() = ClientNetworking.client.handle<ActiveRunes> {
            // The deadline is set before the first check, so that check sees the new value. A
            // packet now puts the deadline 60 s ahead.
            nextChangeTime = TimeSource.Monotonic.markNow() + changeCooldown
            RuneCooldown.INSTANCE.checkCooldown()
            // Each packet schedules its own check. Two packets 30 s apart give two later checks,
            // and the first comes 30 s before the second deadline.
            schedule(changeCooldown) { RuneCooldown.INSTANCE.checkCooldown() }
        }
    }
}
