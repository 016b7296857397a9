/*
 * Keeps a rolling count of blocks the local player broke in the last second and publishes it as
 * this stat's value. Each such break adds a time mark one second ahead to breakMarks. At the end
 * of every client tick, expired marks are dropped and the value is reset to the remaining count.
 */
package blockstats.breaking.timer

import statbase.display.hud.items.icon.core.ItemBasedStat

import timing.core.util.clock.marks.extensions.markAfter

import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource.Monotonic

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents
import net.minecraft.class_1802
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_310
import net.minecraft.class_638
import net.minecraft.class_746

import core.api.access.minecraft.wrapper.bridge.instance.GameClient as ClientContext

import unnamed.Marker

object BlockBreakTimer : ItemBasedStat(class_1802.field_8647) {
    val breakMarks = mutableListOf<TimeMark>()

    init {
        ClientTickEvents.END_CLIENT_TICK.register(::onClientTick)
        ClientPlayerBlockBreakEvents.AFTER.register(::onBlockBroken)
    }

    @Marker @JvmStatic fun onClientTick(client: class_310) {
        // Pruning each tick lets the count fall back even when no blocks are broken, so a break at
        // 0.0 s stops counting on the first tick after 1.0 s.
        breakMarks.removeIf(TimeMark::hasPassedNow)
        value = breakMarks.size
    }

    // Each block broken by the local player is counted for one second.
    @Marker @JvmStatic fun onBlockBroken(
        world: class_638,
        player: class_746,
        pos: class_2338,
        state: class_2680,
    ) {
        // Breaks by any other player add no mark, but the value is still refreshed below.
        if (player === ClientContext.player) {
            breakMarks += Monotonic.markAfter(1.seconds)
        }

        value = breakMarks.size
    }
}
