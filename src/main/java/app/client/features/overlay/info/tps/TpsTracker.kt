/*
 * Estimates ticks per second from the real time between changes of the value read by method_8510,
 * keeping up to MAX_SAMPLES intervals in milliseconds; getTps and formattedTps read only the
 * shared averageMs.
 */
package app.client.features.overlay.info.tps

import core.api.access.minecraft.wrapper.bridge.instance.GameClient

import kotlin.collections.ArrayDeque
import kotlin.math.min

object TpsTracker {

    val tickIntervals = ArrayDeque<Double>(MAX_SAMPLES)
    var lastTick = -1L
    var lastNanos = 0L
    var averageMs = 50.0

    // Measures the real time between world time changes and keeps a rolling average of the last samples
    fun updateTps() {
        val world = GameClient.client.field_1687 ?: return
        val worldTime = world.method_8510()
        // An unchanged value means no new tick, so repeat calls add no sample.
        if (worldTime == lastTick) return
        val now = System.nanoTime()
        // The first change only sets the baseline time.
        if (lastNanos != 0L) {
            val deltaMs = (now - lastNanos) / 1_000_000.0
            tickIntervals.add(deltaMs)
            if (tickIntervals.size > MAX_SAMPLES) tickIntervals.removeFirst()
            averageMs = tickIntervals.average()
        }
        lastNanos = now
        lastTick = worldTime
    }

    fun getTps(): Double {
        // An average of 62.5 ms gives 16.0; 40 ms would give 25.0, which is capped at 20.
        return min(20.0, if (averageMs > 0.0) 1000.0 / averageMs else 20.0)
    }

    fun formattedTps(): String {
        return "%.2f".format(getTps())
    }

    const val MAX_SAMPLES = 100
}
