/*
 * Tests the rune helper on a simulated rune screen. openRunes fills the screen's slots with seven
 * set items and two stat items and lets five ticks run so the helper updates; tests then read
 * rendered text, slot clicks and the tick scheduler's tasks. The companion boots the host and
 * joins a server once for the class, and each test's screen is closed afterwards.
 */
package runes

import client.features.modules.game.runes.cooldown.RuneCooldown
import client.scheduling.ticks.service.TickScheduler
import game.state.tracking.runes.timers.data.RuneTimer
import host.GameHost
import host.TestHost
import misc.MiscTest
import misc.MiscTest.Companion.joinQuietly
import mod.client.features.inventory.runes.RuneHelper
import net.NetTest
import net.minecraft.class_310
import net.minecraft.class_3675
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import packets.network.protocol.game.runes.ActiveRunes
import kotlin.time.TimeSource

class RunesTest {
    companion object {
        /**
         * Runs once when the class is first used, before any test.
         */
        init {
            TestHost.boot()
            joinQuietly("play")
        }

        /** The rune screen with its seven sets (the one at [active] in use) and two stat items, after the helper's update. */
        fun openRunes(active: Int) = TestHost.run(
            "screen \ue962 Руны",
            *RuneHelper.hotbarSlots.mapIndexed { i, slot ->
                "slot $slot paper Сет ${i + 1}|${if (i == active) "Используется" else "Нажмите, чтобы использовать"}||Руна силы|Руна защиты|ПКМ"
            }.toTypedArray(),
            "slot 11 paper Руна|Описание: 7|-----|Урон: +5%|Здоровье: +10|-----",
            "slot 13 paper Руна|-----|Урон: +10%|-----",
            "tick 5",
        )

        /**
         * Keeps only the slot clicks the helper sends.
         */
        fun clicks(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("slot-click") }
    }

    /**
     * Clears the screen after each test so a rune screen doesn't carry over.
     */
    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    @Test
    fun `the rune screen shows the set's summed stats and the active set`() {
        openRunes(2)
        // The fourth space-separated field of each text line is the drawn text itself.
        val texts = TestHost.run("render").filter { it.startsWith("text:") }.map { it.split(" ", limit = 4)[3] }
        // Damage adds up over the two stat items, 5% + 10% = 15%, and health comes only from the
        // first; the set at index 2 is Сет 3, the active one.
        assertTrue(texts.containsAll(listOf("§eСтатистика сета", "§7Урон: +15%", "§7Здоровье: +10", "§bАктивный сет", "Сет 3", " - Руна силы", " - Руна защиты")), texts.toString())
    }

    @Test
    fun `the helper's updates end once the rune screen is closed`() {
        // Closing and ticking first lets tasks left from earlier tests end, so the snapshot holds
        // none of this screen's tasks.
        TestHost.run("close", "tick 3")
        val before = TickScheduler.tasks.keys.toSet()
        openRunes(0)
        TestHost.run("close", "tick 3")
        // Closing the screen removes every task the helper scheduled.
        assertEquals(before, TickScheduler.tasks.keys.toSet())
    }

    @Test
    fun `A and D click the previous and next set, wrapping, and a digit its set unless it is the active one`() {
        openRunes(6)
        // From the last set the next one wraps round to the first.
        assertEquals(listOf("slot-click: 0 0"), clicks("key 68"))
        // After that wrap, the previous key wraps back to the last set; of the two digit keys only
        // one clicks, the other naming the active set.
        assertEquals(listOf("slot-click: 6 0", "slot-click: 3 0"), clicks("key 65", "key 51", "key 55"))
    }

    @Test
    fun `a rebound hotkey acts on its new key only`() {
        openRunes(0)
        RuneHelper.rightKey.method_1422(class_3675.method_15985(76, 0))
        try {
            // The old key now clicks nothing, and only 76 moves to the next set.
            assertEquals(listOf("slot-click: 1 0"), clicks("key 68", "key 76"))
        } finally {
            // Puts the binding back in finally so later tests see the usual key.
            RuneHelper.rightKey.method_1422(RuneHelper.rightKey.method_1429())
        }
    }

    @Test
    fun `with the cooldown switched off, an activerunes packet shows no cooldown`() {
        val out = MiscTest.setting(RuneCooldown.INSTANCE.settings, "Включено", false) { TestHost.run(NetTest.payload(ActiveRunes(listOf("Руна силы")))) }
        assertEquals(listOf<String>(), out.filter { "Кд смены рун" in it })
    }

    @Test
    fun `an activerunes packet starts the rune-change cooldown, and once it is over the chat says so`() {
        fun lines(vararg commands: String) = TestHost.run(*commands).filter { "Кд смены рун" in it }
        val lines = lines(NetTest.payload(ActiveRunes(listOf("Руна силы"))))
        // The packet starts a cooldown that is shown with 59 seconds left.
        assertTrue(lines.single().endsWith("Кд смены рун: §c59 сек."), lines.toString())
        // The cooldown's end, as the check scheduled for it finds it.
        RuneTimer.nextChangeTime = TimeSource.Monotonic.markNow()
        // checkCooldown is called directly instead of waiting for its scheduled run, and with the
        // change time set to now it reports the cooldown over.
        RuneCooldown.INSTANCE.checkCooldown()
        assertTrue(GameHost.drain().single { "Кд смены рун" in it }.endsWith("Кд смены рун: §a✔"))
    }
}
