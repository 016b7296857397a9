/*
 * Covers core utilities: ordered and periodic tasks driven by host ticks, TickScheduler's
 * background tasks, event-bus priority and cancellation including async listeners, chat helpers
 * whose effects show up in the host's output, and formatting of durations, numbers, colour codes,
 * plurals and colours. The background task and the async listener run off the test thread, so
 * those checks wait with a sleep or a latch. Ping and Pong are bare cancellable events that only
 * the cancellation check uses.
 */
package core

import app.color2.Color
import app.timing.tasks.helpers.scheduleOrdered
import app.timing.tasks.scheduling.scheduleEvery
import cancellable.core.model.base.types.common.event.CancellableEvent
import client.scheduling.ticks.service.TickScheduler
import core.util.format.formatNumber
import core.util.format.toFixedString
import events.core.bus.dispatch.system.impl.registry.EventBus
import events.core.bus.dispatch.system.impl.registry.on
import events.core.bus.dispatch.system.impl.registry.post
import factory.schedule.time.ScheduleFactory
import host.GameHost
import host.TestHost
import ixsaFen.SlADKIYPersIk0v1ys0K.sLaDKiyperSik0vIYsoK.DurationFormatter
import lorrinia.core.event.player.display.name.PlayerDisplayNameEvent
import mod.client.handshake.HandshakeClient
import mod.client.util.game.chat.sendChatMessage
import mod.client.util.game.chat.sendCommand
import mod.client.util.game.chat.sendStaffMessage
import mod.client.util.game.chat.showMessage
import mod.util.text.format.pluralize
import mod.util.text.format.stripColorCodes
import mod.util.text.format.translateColorCodes
import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class CoreTest {
    class Ping : CancellableEvent()
    class Pong : CancellableEvent()

    @Test
    fun `tasks run on the host's ticks, once or every N ticks, and stop when terminated`() {
        var once = 0
        var every = 0
        /**
         * A delay of two ticks; six ticks must run it exactly once.
         */
        scheduleOrdered(ScheduleFactory.delayOf(2)) { once++ }
        /**
         * Every 50 ms. The test only asks for at least three runs over six ticks, so it does not
         * depend on exactly how periods line up with ticks.
         */
        val task = scheduleEvery(period = 50.milliseconds) { every++ }
        TestHost.run("tick 6")
        assertEquals(1, once)
        assertTrue(every >= 3, "ran $every times")
        task.terminate()
        /**
         * Snapshot after terminate; three more ticks must leave the count unchanged, and the task
         * must be gone from TickScheduler.tasks.
         */
        val seen = every
        TestHost.run("tick 3")
        assertEquals(seen, every)
        assertFalse(task.id in TickScheduler.tasks)
    }

    @Test
    fun `a background task of TickScheduler stops after its count`() {
        val runs = AtomicInteger()
        // No initial delay, a 10 ms period and a count of 2. The 200 ms wait covers many periods,
        // so a third run would show in the count.
        val task = TickScheduler.schedule(Duration.ZERO, 10.milliseconds, 2) { runs.incrementAndGet() }
        Thread.sleep(200)
        assertEquals(2, runs.get())
        assertFalse(task.id in TickScheduler.tasks)
    }

    @Test
    fun `listeners run by priority and a cancelled event is reported cancelled`() {
        // Registered first at priority 0, yet "high" (priority 10) is appended first. The result
        // therefore proves ordering by priority, not by registration.
        EventBus.register(PlayerDisplayNameEvent::class, 0, false) { name = class_2561.method_30163(name.string + " low") }
        on<PlayerDisplayNameEvent>(10) { name = class_2561.method_30163(name.string + " high") }
        assertEquals("Steve high low", PlayerDisplayNameEvent("Steve", class_2561.method_30163("Steve")).post().name.string)

        // Ping's listener cancels it, so postCancellable returns false. Nothing cancels Pong, so
        // it returns true.
        EventBus.subscribe(Ping::class, 5) { it.cancel() }
        val async = CountDownLatch(1)
        // This listener runs asynchronously; the latch waits up to two seconds for it.
        EventBus.on<Pong>(async = true) { async.countDown() }
        assertFalse(EventBus.postCancellable(Ping()))
        assertTrue(EventBus.postCancellable(Pong()))
        assertTrue(async.await(2, TimeUnit.SECONDS))
    }

    @Test
    fun `chat helpers send commands, local messages, and staff messages only for staff`() {
        TestHost.run("join play")
        sendCommand("spawn")
        showMessage("hi")
        sendChatMessage("§aHi")
        // Sent while not staff, so "a" produces no output; only "b", sent as staff, appears with
        // its @ prefix.
        sendStaffMessage("a")
        HandshakeClient.staff = true
        sendStaffMessage("b")
        // Restored so later tests see a non-staff client.
        HandshakeClient.staff = false
        // showMessage adds the mod prefix locally, and sendChatMessage turns § into & before
        // sending.
        assertEquals(listOf("command: spawn", "chat-hud: §7[§bEvo§fPlus§7]§r hi", "chat-out: &aHi", "chat-out: @b"), GameHost.drain())
    }

    @Test
    fun `durations, numbers, colour codes and plurals are formatted`() {
        assertEquals("01:05", DurationFormatter.formatDigital(65_000))
        assertEquals("1:02:05", DurationFormatter.formatDigital(3_725_000))
        // Under a second rounds down to zero.
        assertEquals("00:00", DurationFormatter.formatDigital(999))
        assertEquals("1 мин. 30 сек.", DurationFormatter.formatVerbose(90_000))
        // Under a second, the verbose form gives the single word "сейчас".
        assertEquals("сейчас", DurationFormatter.formatVerbose(500))
        // From a thousand up, values shorten with K, M or B, dropping a trailing ".0", as "3B"
        // shows.
        assertEquals(listOf("999", "1.5K", "2.5M", "3B"), listOf(999.0, 1500.0, 2.5e6, 3e9).map { it.formatNumber() })
        assertEquals(listOf("2.5", "100"), listOf(2.50.toFixedString(), 100.toFixedString(0)))
        // An &#RRGGBB colour becomes §x followed by one § per hex digit, and &l becomes §l.
        assertEquals("§x§F§F§0§0§0§0§lHi", "&#FF0000&lHi".translateColorCodes())
        assertEquals("Hi there", "§aHi §lthere§r".stripColorCodes())
        // 1 takes the first form; 3 and 22 the second; 5, 12 and 111 the third, which shows that
        // 11 to 14 endings take the third form even when the last digit is 1 or 2.
        assertEquals(listOf("минута", "минуты", "минут", "минут", "минуты", "минут"),
            listOf(1, 3, 5, 12, 22, 111).map { pluralize(it, "минута", "минуты", "минут") })
        // Eight hex digits are read with alpha first, so "80" gives alpha 0x80; six digits give
        // full alpha.
        assertEquals(0x80, Color("80FF0000").getAlphaInt())
        assertEquals(0xFFFF0000.toInt(), Color("FF0000").toArgb())
    }
}
