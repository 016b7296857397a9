/*
 * Drives the misc feature end to end through the test host, which turns text commands such as
 * hold, tick, chat, render and click into game input and returns the output lines. A setting is
 * changed only for the length of one block and then put back. Each test restores the keys, screens
 * or events it touched in a finally, since all tests share one booted game. The rune tests reuse
 * the companion's helpers.
 */
package misc

import app.settings.menu.SettingsMenu
import app.state.property.delegate.observable.core.Setting
import config.api.entry.ConfigEntry
import host.TestHost
import host.TestHost.texts
import input.events.mouse.click.ClickEvent
import items.model.json.entity.ItemModel
import mod.client.render.node.base.core.Node
import mod.client.render.node.style.events
import net.NetTest
import network.packet.game.event.GameEventPacket
import network.packet.game.event.GameEventPacket.EventType
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.lorrinia.client.feature.type.misc.MiscFeature
import selector.config.setting.widget.data.json.model.SelectorSetting
import settings.storage.values.io.format.json.codec.TypedJsonCodec

/** The general feature, run from the mod's start. */
class MiscTest {
    /**
     * Helpers shared with other test classes, which reach settings by their row names.
     */
    companion object {
        /** The element of the row so named in the feature's settings. */
        fun row(group: SettingsMenu, name: String): Any = (group.entries + group.toMenuEntry()).flatMap { it.groups }.first { it.name == name }.elements.first()

        /** Clicks the button of a settings row, as the menu's button is clicked. */
        fun press(button: Any) = ((button as ConfigEntry).createElement() as Node).events().post(ClickEvent())

        /** Runs [block] with the setting so named at [value], then puts its old value back. */
        @Suppress("UNCHECKED_CAST")
        fun <V : Any, T> setting(group: SettingsMenu, name: String, value: V, block: () -> T): T {
            // The row's element is cast, unchecked, to a setting of the value's type.
            val setting = row(group, name) as Setting<V>
            val old = setting.value
            setting.setValueInternal(value)
            try {
                return block()
            } finally {
                // The old value goes back even when the block throws, so a failed assertion
                // doesn't leave the setting changed for later tests.
                setting.setValueInternal(old)
            }
        }

        /** Joins a server with auto thanks off, so no thanks waits. */
        fun joinQuietly(name: String) = setting(MiscFeature.settings, "Авто /thx", false) { TestHost.run("join $name") }
    }

    init {
        // Each test instance asks the host to boot before any command runs.
        TestHost.boot()
    }

    /**
     * Keeps only the chat commands the mod sent.
     */
    private fun commands(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("command:") }

    @Test
    fun `with forward held the player sprints while auto-sprint is on`() {
        joinQuietly("sprint")
        try {
            // With auto-sprint off, holding the key for a tick gives no sprint line; once the
            // setting is back, the next tick shows sprinting.
            assertEquals(listOf<String>(), setting(MiscFeature.settings, "Авто-спринт", false) { TestHost.run("hold 87", "tick") }.filter { "sprint" in it })
            assertEquals(listOf("sprinting: true"), TestHost.run("tick").filter { "sprint" in it })
        } finally {
            // Releasing the key keeps later tests from running with it held.
            TestHost.run("release 87")
        }
    }

    @Test
    fun `with the feature switched off, forward held doesn't sprint, a booster isn't thanked and a found case doesn't pop up`() {
        joinQuietly("misc-off")
        try {
            // A single block runs with the whole feature off: held key, booster chat, found-case
            // chat and a render frame.
            val out = setting(MiscFeature.settings, "Включено", false) { TestHost.run("hold 87", "tick", "chat Steve активировал глобальный бустер", "chat Вы нашли кейс Редкий", "render") }
            // None of sprinting, a sent command or the case popup may appear.
            assertEquals(listOf<String>(), out.filter { "sprint" in it || it.startsWith("command:") || "Новый кейс" in it })
        } finally {
            TestHost.run("release 87", "tick 61")
        }
    }

    @Test
    fun `a booster and another server each thank once, under one cooldown of 10 s`() {
        val booster = "chat Steve активировал глобальный бустер"
        // The first booster message sends one thanks; the second falls inside the cooldown and
        // sends none.
        assertEquals(listOf("command: thx"), commands(booster))
        assertEquals(listOf<String>(), commands(booster))
        // The first server's 105 ticks still fall under the booster's cooldown, so it isn't
        // thanked; by the second server's ticks the cooldown is over.
        assertEquals(listOf<String>(), commands("join thanks-a", "tick 105"))
        assertEquals(listOf("command: thx"), commands("join thanks-b", "tick 105"))
    }

    @Test
    fun `found cases, collectibles and lucky blocks pop up, geodes once on`() {
        try {
            val titles = texts("chat Вы нашли кейс Редкий", "chat Вы нашли коллекционный предмет Перо", "chat Вы нашли лаки блок", "chat Вы получили 1 жеоду")
            // Only three titles start with Нов: the geode message brings no popup until its
            // setting is switched on.
            assertEquals(listOf("Новый кейс", "Новая коллекционка", "Новый лаки блок"), titles.filter { it.startsWith("Нов") })
            val geode = setting(MiscFeature.settings, "Жеода", true) { texts("chat Вы получили 1 жеоду") }
            // With the setting on, the popup title comes along with the chat line itself.
            assertEquals(listOf("Новая жеода", "§6Вы получили 1 жеоду"), geode.filter { "жеод" in it })
        } finally {
            TestHost.run("tick 61")
        }
    }

    @Test
    fun `a global event that starts shows its name, not one that ends or repeats`() {
        // Only the header and event display names are kept, so other output doesn't count.
        fun shown(type: EventType) = texts(NetTest.payload(GameEventPacket(type))).filter { it == "§aТекущее событие" || EventType.entries.any { e -> e.displayName == it } }
        try {
            // A starting event shows the header and then its name.
            assertEquals(listOf("§aТекущее событие", "§dМифический эвент"), shown(EventType.MYTHICAL_EVENT))
            assertEquals(2, shown(EventType.MYTHICAL_EVENT).size)
            assertEquals(2, shown(EventType.NONE).size)
            assertEquals(4, shown(EventType.GOLDEN_CHIN).size)
        } finally {
            // Ending the event here leaves no event running for later tests.
            shown(EventType.NONE)
            TestHost.run("tick 61")
        }
    }

    @Test
    fun `the tab list's footer ends with the current server`() {
        joinQuietly("tab-server")
        try {
            // While key 258 is held, the footer keeps its own text and gains a line with the
            // server joined above.
            assertEquals(listOf("Онлайн: 5", "Текущий сервер: §etab-server"), texts("footer Онлайн: 5", "hold 258").filter { "Онлайн" in it || "сервер" in it })
        } finally {
            TestHost.run("release 258")
        }
    }

    @Test
    fun `R opens the fast selector while it is on, and what its editor places is kept`() {
        // Only screen changes and sent commands are kept.
        fun screens(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("screen:") || it.startsWith("command:") }
        try {
            // The key opens the selector only on the following tick.
            assertEquals(listOf("screen: mod.client.ui.screen.overlay.blur.BlurScreen\$ScreenImpl fast-selector"), screens("key 82", "tick"))
            // A click on the first cell after a render sends its command and closes the screen.
            assertEquals(listOf("command: spawn", "screen: none"), screens("render", "click 12 12 0"))
            // With the opening setting off, the key opens nothing.
            assertEquals(listOf<String>(), setting(MiscFeature.settings, "Открытие", false) { screens("key 82", "tick") })
            // An empty cell's click opens its fields over the editor, which comes back when they close; the grid is
            // handed on when the editor is left.
            press(row(MiscFeature.settings, "Настройка"))
            TestHost.run("render", "click 35 15 0", "render", "click 10 30 0", "type minecraft:stick", "key 257", "click 10 70 0", "type warp", "key 257", "key 256")
            // After the fields close, the editor screen is back, as the next tick shows.
            assertEquals(listOf("screen: mod.client.ui.screen.overlay.blur.BlurScreen\$ScreenImpl fast-selector-editor"), screens("tick"))
            // A left drag of an icon onto another cell's swaps the two.
            TestHost.run("render", "drag 15 15 35 15", "key 256")
        } finally {
            // close leaves no screen open for later tests.
            TestHost.run("close")
        }
        // Waits on an empty task behind any save already queued on the saving executor before the
        // file is read.
        BackgroundExecutors.saving.executor().submit {}.get()
        val saved = TypedJsonCodec<SelectorSetting>(SelectorSetting::class.java, "selector.json").read()
        // The stick and warp typed into the cell at 35,15 end up at 0 to 0 because the drag
        // swapped that cell with the one at 15,15, whose compass moved to 0 to 1.
        assertEquals(ItemModel("", 0, "minecraft:stick", "warp"), saved.items[0 to 0])
        assertEquals("minecraft:compass", saved.items[0 to 1]?.item)
    }
}
