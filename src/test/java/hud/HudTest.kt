/*
 * Drives the HUD widgets and the packet handling behind them end to end through TestHost. The
 * companion boots the host once and joins a play session. Each test then feeds blocks, entities,
 * items, ticks or packets as host commands and asserts on the text and draw lines the host
 * returns. Widgets start hidden, so a test enables the ones it checks through show and changes
 * single toggles through set. Every setting of HudModule and ExpCounter is captured per test and
 * written back afterwards, and any open screen is closed, so no test depends on another having run
 * first.
 */
package hud

import misc.MiscTest.Companion.joinQuietly
import misc.MiscTest.Companion.press
import abilities.net.packets.sync.timers.AbilityTimers
import app.auth.token.PlayerToken
import app.settings.menu.SettingsMenu
import app.network.packet.MapPositionPacket
import app.net.protocol.packets.state.update.StateUpdatePayload
import app.state.property.delegate.observable.core.Setting
import bosses.network.packet.BossTimers
import brabenor.server.security.token.jwt.util.JwtUtil
import client.events.widgets.editor.handler.HudEditor
import client.net.protocol.packets.play.Combo
import combos.client.event.combo.ComboUpdateEvent
import data.quest.types.HourlyQuestTypes.HourlyQuestType
import events.core.bus.dispatch.system.impl.registry.EventBus
import eventtypeevent.event.collector.statistic.event.type.EventTypeChangedEvent
import host.TestHost
import host.TestHost.texts
import hud.module.HudModule
import levels.network.packets.game.progress.info.LevelInfo
import lorrinia.feature.fishing.ExpCounter
import mod.client.handshake.HandshakeClient
import mod.core.levels.events.update.LevelUpdateEvent
import net.NetTest
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import packet.protocol.types.pet.PetTypes
import playerdata.state.storage.PlayerData
import protocol.packets.quest.hourly.messages.data.HourlyQuests
import server.shared.protocol.packet.ability.AbilityTypes
import statistic.network.packet.impl.info.StatisticInfo
import statisticevent.protocol.packet.event.StatisticEvent
import statisticrequest.protocol.packet.collector.request.statistic.StatisticRequest
import zentetia.gui.widget.LayoutWidget
import java.io.File
import java.nio.file.Files

/** The HUD counters and stats, started as the program starts them, fed through the host. */
class HudTest {
    companion object {
        /**
         * Runs once, when the companion is first loaded, so every test shares one booted host that
         * is already in play; between tests only the settings and the open screen are reset.
         */
        init {
            TestHost.boot()
            joinQuietly("play")
        }

        /**
         * Looks each id up with first, so an unknown id throws NoSuchElementException and a
         * setting that is not a LayoutWidget fails the cast. The widget's value is replaced
         * through updateValue with a copy whose isEnabled is true, and the other fields are kept.
         */
        fun show(group: SettingsMenu, vararg ids: String) = ids.forEach { id ->
            (group.settings.first { it.id == id } as LayoutWidget).let { it.updateValue(it.value.copy(isEnabled = true)) }
        }

        /**
         * Writes one HudModule setting through setValueInternal. The cast is unchecked, so a value
         * of the wrong type for that setting is not caught here.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : Any> set(id: String, value: V) = (HudModule.settings.settings.first { it.id == id } as Setting<V>).setValueInternal(value)

        /**
         * Turns each packet into a host command with NetTest.payload and runs all of them in a
         * single TestHost.run, in the given order, so packets that must arrive together, as in the
         * map test, go in one call.
         */
        fun payload(vararg packets: app.core.network.protocol.packet.base.Packet) = TestHost.run(*packets.map { NetTest.payload(it) }.toTypedArray())

    }

    /**
     * Holds each setting's value keyed by the setting object, taken when JUnit creates the
     * instance for a test; restore writes these back, so a widget shown or a toggle flipped in one
     * test does not carry into the next.
     */
    private val saved = listOf(HudModule, ExpCounter).flatMap { it.settings.settings }.associateWith { it.value }

    /** The settings go back to what they were before the test (its widgets hidden again), and its screen closes. */
    @AfterEach
    @Suppress("UNCHECKED_CAST")
    fun restore() = saved.forEach { (setting, value) -> (setting as Setting<Any>).setValueInternal(value) }.also { TestHost.run("close") }

    @Test
    fun `the barrels and worms near the player are counted each tick`() {
        // Of the barrels, those at 2 0 0 and 0 -3 1 are near and the one at 20 0 0 is not. Of the
        // entities, silverfish 50 at 1 0 1 counts, silverfish 51 at 30 0 0 is too far, and entity
        // 52 is not a silverfish, so the expected counts are 2 barrels and 1 worm.
        TestHost.run("block 2 0 0 barrel", "block 0 -3 1 barrel", "block 20 0 0 barrel", "entity 50 silverfish 1 0 1", "entity 51 silverfish 30 0 0", "entity 52 living 1 0 0")
        val lines = texts("tick 2")
        assertTrue("Бочек рядом: §62" in lines && "Червей рядом: §61" in lines, "$lines")
    }

    @Test
    fun `at negative coordinates the barrels are counted around the block the player stands in`() {
        // The position is read through method_23317, method_23318 and method_23321 and set through
        // method_5814, the same calls the finally block uses to put the player back.
        val player = net.minecraft.class_310.method_1551().field_1724!!
        val (x, y, z) = Triple(player.method_23317(), player.method_23318(), player.method_23321())
        player.method_5814(-100.5, y, -100.5)
        try {
            // The player stands in block -101 0 -101: a barrel 8 blocks west of it is near, 9 of x = -100 would not be.
            assertTrue("Бочек рядом: §61" in texts("block -109 ${y.toInt()} -101 barrel", "tick 2"))
        } finally {
            // Restores the position even when the assertion fails, because the player object is
            // shared with every later test.
            player.method_5814(x, y, z)
        }
    }

    @Test
    fun `level info shows blocks and money against their requirements and the bar, which its toggle hides alone`() {
        show(HudModule.settings, "progress")
        // The assertions read this packet as level 3, money 50 of 100 and blocks 120 of 100; the
        // blocks figure, which has reached its requirement, shows in §a, and the money figure,
        // which is short, shows in §c.
        payload(LevelInfo(3, 50.0, 100.0, 120, 100, false))
        // render returns the frame's draw calls as lines; split on spaces, fields 1 and 3 of a
        // "fill: " line are its left and right x, so their difference is the bar's width.
        val frame = TestHost.run("render")
        assertTrue("Блоки: §a120/100" in frame.joinToString() && "Деньги: §c50/100" in frame.joinToString(), "$frame")
        // blocks reached (1.0) and half the money (0.5): three quarters of the 100-wide bar
        assertTrue(frame.any { it.startsWith("fill: ") && it.split(" ")[3].toInt() - it.split(" ")[1].toInt() == 75 }, "$frame")
        set("show-bar", false)
        // With show-bar off, the 75-wide fill no longer appears while the block text still
        // renders.
        val hidden = TestHost.run("render")
        assertTrue("Блоки: §a120/100" in hidden.joinToString() && hidden.none { it.startsWith("fill: ") && it.split(" ")[3].toInt() - it.split(" ")[1].toInt() == 75 })
        set("show-bar", true)
        // With the last flag set and both requirements at zero, the widget shows the max-level
        // line instead of the requirement figures.
        payload(LevelInfo(10, 500.0, 0.0, 900, 0, true))
        assertTrue("§aМаксимальный уровень" in texts())
    }

    @Test
    fun `mined blocks count from the saved start, the 24 h figure comes from the statistics, breaks count for a second`() {
        show(HudModule.settings, "mined-blocks", "daily-blocks", "breaks")
        // The saved block count is 120 and the statistics JSON gives 345 mined in 24 h; the three
        // break commands then bring the breaks figure to 3.
        payload(StatisticInfo(mapOf("blocks" to "120", "statistic" to """{"BLOCKS_MINED_IN_24H": 345}""")))
        val before = texts("tick 2", "break 3 0 0", "break 4 0 0", "break 5 0 0")
        assertTrue(listOf("120", "345", "3").all { it in before }, "$before")
        // Picks the one element of the Добыто блоков group that is not a Setting and presses it;
        // the file check below shows that this writes the current 120 to evo-plus/blocks.json.
        press(HudModule.settings.groups.first { it.name == "Добыто блоков" && it.elements.single() !is Setting<*> }.elements.single())
        // Waits on an empty task on the saving executor so that the save queued there by the press
        // is done before the file is read.
        BackgroundExecutors.saving.executor().submit {}.get()
        assertEquals("120", File("evo-plus/blocks.json").readText().trim())
        payload(StatisticInfo(mapOf("blocks" to "125")))
        // With 125 blocks now and 120 saved, the mined figure is 5. After 21 ticks, which is more
        // than a second, the breaks figure is back to 0 and 3 no longer appears.
        val after = texts("tick 21")
        assertTrue("5" in after && "0" in after && "3" !in after, "$after")
    }

    @Test
    fun `ability timers show until they end, and the widget editor shows samples when none runs`() {
        show(HudModule.settings, "ability-timers")
        payload(AbilityTypes(mapOf("dash" to AbilityTypes.AbilityType("Рывок"), "wall" to AbilityTypes.AbilityType("Стена"), "jump" to AbilityTypes.AbilityType("Прыжок"))))
        // Gives dash a 2500 ms timer. After 21 ticks the row reads 00:0 followed by the remaining
        // seconds, and 60 further ticks pass its end, so the row is gone.
        payload(AbilityTimers(mapOf("dash" to 2500L)))
        // the list is rebuilt each second
        assertTrue(texts("tick 21").any { it.startsWith("§aРывок§8: §f00:0") })
        assertTrue(texts("tick 60").none { "Рывок§8" in it })
        HudEditor.openWidgetEditor()
        // With the editor open and no timer running, each of the three known abilities shows a
        // sample row at about nine seconds; the assertion accepts either 00:09 or 00:08, depending
        // on when the second turns over.
        assertEquals(3, texts("tick 21").count { it.endsWith("§8: §f00:09") || it.endsWith("§8: §f00:08") })
    }

    @Test
    fun `fishing experience sums the pet experience lore of each stack times its count`() {
        show(ExpCounter.settings, "exp-widget")
        // Each item is given as a slot, an item, a count and lore lines split by |. Cod gives 4 ×
        // 15 = 60 and salmon 2 × 10 = 20, so the expected 80 leaves out the stone's 99.
        TestHost.run("item 0 cod 4 Рыба|Свежая|Опыт питомца: 15", "item 1 salmon 2 a|b|Опыт питомца: 10", "item 2 stone 1 Опыт питомца: 99")
        assertTrue("Опыт рыбы: §680" in texts("tick 3"))
    }

    @Test
    fun `the paper shows a cross until the session has a valid token, then a tick`() {
        show(HudModule.settings, "paper")
        val token = HandshakeClient.token
        // The session token is cleared for this test and the original is put back in finally. An
        // unparseable payload keeps the cross; only a token made by JwtUtil is stored as a
        // PlayerToken and turns the cross into a tick.
        HandshakeClient.token = null
        try {
            assertTrue("§c❌" in texts("tick"))
            payload(StateUpdatePayload("not a token"))
            assertTrue("§c❌" in texts("tick"))
            payload(StateUpdatePayload(JwtUtil.createToken("Steve")))
            assertTrue(HandshakeClient.token is PlayerToken && "§a✔" in texts("tick"))
        } finally {
            HandshakeClient.token = token
        }
    }

    @Test
    fun `pet rows show the pet, its level and energy, and the boss menu shows the hovered boss's timer`() {
        show(HudModule.settings, "pets")
        payload(PetTypes(mapOf("wolf" to PetTypes.PetType("FIRE_WOLF", "bone", 12))))
        payload(StatisticInfo(mapOf("pets" to """[{"pet":"wolf","level":5,"exp":1.0,"energy":42.0}]""")))
        // The pet type's name FIRE_WOLF is shown as Fire wolf, and level 5 and energy 42.0 come
        // from the pets JSON in the statistics.
        assertTrue("§aFire wolf §8[§e5§8] §8(§e42⚡§8)" in texts("tick 22"))
        // Sets the spawn 90.9 s ahead; the extra 900 ms keeps the shown time at 1 min 30 s even
        // though some time passes before the menu renders.
        val spawn = System.currentTimeMillis() + 90_900
        payload(BossTimers(mapOf("slime" to BossTimers.Boss("Король слизней", "§cКороль слизней", spawn))))
        // Opens a screen with that title, puts an item named like the boss in slot 0 and clicks at
        // 161 43. The returned text then holds the boss's name and its time until spawn.
        val menu = texts("screen \uB13C Боссы", "slot 0 slime_ball §cКороль слизней", "click 161 43 0")
        assertTrue("§cКороль слизней" in menu && "через 1 мин. 30 сек." in menu, "$menu")
    }

    @Test
    fun `the dungeon map shows in a dungeon and follows the map position packet`() {
        show(HudModule.settings, "map")
        TestHost.run("map 10000000")
        // The map is loaded but the location is not yet a dungeon, so no frame draws its texture.
        assertTrue(TestHost.run("render").none { it.contains("map/10000000") })
        set("anchoring", true)
        // Sends the dungeon location and the map position in one run, so the widget has both when
        // it next renders.
        payload(StatisticInfo(mapOf("gameLocation" to """{"name":"dungeon_1"}""")), MapPositionPacket(10, 20))
        // Expected texture origin: 58 = 4 + 64 − 10 and 48 = 4 + 64 − 20.
        TestHost.run("render")
        Thread.sleep(150) // the animation thread moves it
        // the HUD's corner is at 4 4; the map's centre (64) moved to the point 10 20
        assertTrue("texture: 58 48 128 128 minecraft:map/10000000" in TestHost.run("render"))
        // Sets the location back to spawn, because location is not a setting and restore does not
        // reset it.
        payload(StatisticInfo(mapOf("gameLocation" to """{"name":"spawn"}""")))
    }

    @Test
    fun `in dev mode the debug text shows FPS, ping, the TPS from world time updates, the server, location and event`() {
        // Uses a separately spawned host in a fresh directory, started with -Devo-plus-dev=true
        // and a settings file that already enables the debug widget, instead of the shared host.
        val dir = TestHost.freshDir("debug")
        // the debug widget turned on in the saved settings, as the user leaves it
        Files.createDirectories(dir.resolve("evo-plus"))
        Files.writeString(dir.resolve("evo-plus/settings.json"), """{"dev": {"debug": {"isEnabled": true, "align": {}, "origin": {}, "color": {"r": 1, "g": 1, "b": 1, "alpha": 1}}}}""")
        // Steps world time from 1 to 6 with two ticks before each update; the TPS read from these
        // updates is expected to be 10, within 2.5.
        val out = TestHost.spawn(dir, listOf("-Devo-plus-dev=true"), "join play", "time 1", "tick", *(2..6).flatMap { listOf("tick 2", "time $it") }.toTypedArray(), "tick", "render")
        // split with limit 4 keeps everything after the third space as one field, so text with
        // spaces, such as "FPS: 60", stays whole.
        val lines = out.filter { it.startsWith("text: ") }.map { it.split(" ", limit = 4)[3] }
        assertEquals(listOf("FPS: 60", "Ping: 0"), lines.take(2))
        assertEquals(10.0, lines[2].removePrefix("TPS: ").toDouble(), 2.5)
        assertTrue(lines.any { it.startsWith("Location: ") } && "Event: NONE" in lines, "$lines")
    }

    @Test
    fun `statistic, level, event and combo packets update the cache and post their events`() {
        val seen = mutableListOf<Any>()
        // The subscribers record each event's payload in the order it arrives. The two identical
        // BOSS packets give a single EventTypeChangedEvent, so that event is posted only when the
        // type changes.
        EventBus.subscribe(LevelUpdateEvent::class) { seen += it.level.level }
        EventBus.subscribe(ComboUpdateEvent::class) { seen += it.combo }
        EventBus.subscribe(EventTypeChangedEvent::class) { seen += it.type.name }
        payload(StatisticRequest(4, mapOf("shards" to "7")), Combo(1.5, 2.0, 30, 100))
        payload(StatisticEvent(StatisticEvent.EventType("BOSS")), StatisticEvent(StatisticEvent.EventType("BOSS")))
        assertEquals(listOf(4, Combo(1.5, 2.0, 30, 100), "BOSS"), seen)
        // The shards value arrives as the string "7" in the request's map and is stored in the
        // cache as the number 7.
        assertEquals(7, PlayerData.stats.shards)
        // Resets the event type to NONE so that BOSS is not the current type in later tests.
        payload(StatisticEvent(StatisticEvent.EventType.NONE))
    }

    @Test
    fun `hourly quests are listed soonest ending first with progress and time, invalid ones left out`() {
        show(HudModule.settings, "quests")
        // The map keeps insertion order with Улов first. The result lists Руда first anyway,
        // because its 60.9 s ends before Улов's 120.9 s. The quest with progress -1 is left out,
        // and the times show whole seconds only, as 01:00 and 02:00.
        payload(HourlyQuests(linkedMapOf(
            HourlyQuestType(1, "Улов", "other", "quest.catch", 10) to HourlyQuests.HourlyQuest(3, 120_900),
            HourlyQuestType(2, "Руда", "mine", "quest.ore", 5) to HourlyQuests.HourlyQuest(1, 60_900),
            HourlyQuestType(3, "Сломано", "other", "quest.x", 1) to HourlyQuests.HourlyQuest(-1, 1000),
        )))
        val lines = texts("tick").filter { it.startsWith("Задание: ") }
        assertEquals(listOf("Задание: Руда §e1/5 §701:00", "Задание: Улов §e3/10 §702:00"), lines)
    }
}
