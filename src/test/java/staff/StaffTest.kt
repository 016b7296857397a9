/*
 * Tests the staff timer module's HUD row and its ready notices, driven by server payloads. The
 * lazy types value boots the host, joins, sends two staff types and turns the row on. Every test
 * instance touches it in init, so this happens once. After each test the timers are cleared and
 * ticks let the row empty. After all tests the row is switched back off.
 */
package staff

import app.network.packet.staff.StaffTimers
import host.TestHost
import misc.MiscTest.Companion.joinQuietly
import misc.MiscTest.Companion.row
import misc.MiscTest.Companion.setting
import net.NetTest
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import protocol.packets.staff.types.StaffTypes
import protocol.packets.staff.types.StaffTypes.StaffType
import staff.timer.StaffTimerModule
import zentetia.gui.widget.LayoutWidget

/** The staff timers from the mod's start, with two staff types from the server and their HUD row on. */
class StaffTest {
    companion object {
        private val widget get() = row(StaffTimerModule.settings, "Таймер посохов") as LayoutWidget

        /**
         * Lazy, so the boot and the packets run once however many instances JUnit creates.
         */
        private val types by lazy {
            TestHost.boot()
            joinQuietly("play")
            TestHost.run(NetTest.payload(StaffTypes(mapOf(1 to StaffType("Огненный", 1), 2 to StaffType("Ледяной", 2)))))
            widget.updateValue(widget.value.copy(isEnabled = true))
        }

        /** The row goes off again, as it starts. */
        @JvmStatic
        @AfterAll
        fun off() = widget.updateValue(widget.value.copy(isEnabled = false))
    }

    init {
        types
    }

    /** No timers are left for later tests, and the row has emptied. */
    @AfterEach
    fun clear() {
        StaffTimerModule.timerMap.clear()
        TestHost.run("tick 25")
    }

    private fun timers(vararg timers: Pair<Int, Long>) = NetTest.payload(StaffTimers(mapOf(*timers)))

    /** The chat lines that tell of a ready staff. */
    private fun ready(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("chat-hud:") && "готов" in it }.map { it.substringAfter("§r ") }

    /** Pop-up off, chat line on, for [block]. */
    private fun inChat(block: () -> Unit) =
        setting(StaffTimerModule.settings, "Уведомление", false) { setting(StaffTimerModule.settings, "Сообщение", true, block) }

    @Test
    fun `a timers packet sets the recharges the HUD row shows, only running ones while so set`() {
        // Keeps only the staff icon and the number or tick lines; take(3) keeps the colour code
        // and the first digit, so 30 s left reads "§e2" whatever ticks have passed.
        fun row() = TestHost.run("tick 25", "render").filter { it.endsWith("minecraft:stick") || it.matches(Regex("text: \\d+ \\d+ (§e\\d+|§a✔)")) }
            .map { if (it.startsWith("item")) "staff" else it.split(" ")[3].take(3) }
        TestHost.run(timers(1 to 30_000L))
        assertEquals(listOf("staff", "§e2"), row())
        // With the recharge setting off, ready staffs are shown as well: the second staff shows
        // the ready tick.
        assertEquals(listOf("staff", "§e2", "staff", "§a✔"), setting(StaffTimerModule.settings, "Перезарядка", false) { row() })
    }

    @Test
    fun `a staff's end of recharge pops up once, or goes to chat as the settings choose`() {
        // 60 ticks make 3 s, just past the 2.5 s recharge, so the pop-up shows its title and the
        // ready line.
        val out = TestHost.run(timers(2 to 2_500L), "tick 60", "render")
        assertEquals(listOf("Посохи", "Ледяной §aготов"), out.filter { "Посохи" in it || "готов" in it }.map { it.split(" ", limit = 4)[3] })
        inChat {
            // With the pop-up off and the chat line on, the end goes to chat once.
            assertEquals(listOf("Ледяной §aготов"), ready(timers(2 to 2_500L), "tick 60"))
            // No second line; the pop-up ends meanwhile.
            assertEquals(listOf<String>(), ready("tick 61"))
        }
    }

    @Test
    fun `two staffs get ready in one pass, an empty packet and times up to 2 s change nothing`() = inChat {
        // Both staffs start at 2.5 s; the empty packet and the shorter times leave the first end
        // as it was, and each staff is told once.
        val lines = ready(timers(1 to 2_500L, 2 to 2_500L), timers(), timers(1 to 1_000L, 2 to 2_000L), "tick 60")
        // Sorted, because the two staffs can be told in either order.
        assertEquals(listOf("Ледяной §aготов", "Огненный §aготов"), lines.sorted())
    }
}
