package misc

import app.feature.settings.SettingsBuilder
import app.state.property.delegate.observable.core.Setting
import clienthooks.client.hooks.ClientHooks
import gsonfactory.common.core.mod.util.json.gson.GsonFactory
import host.TestHost
import items.model.json.entity.ItemModel
import net.NetTest
import network.packet.game.event.GameEventPacket
import network.packet.game.event.GameEventPacket.EventType
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.lorrinia.client.feature.type.misc.MiscFeature
import selector.config.setting.widget.data.json.model.SelectorSetting
import settings.storage.values.io.format.json.codec.TypedJsonCodec
import settingsroot.configfiles.storage.settingsfiles.SettingsFile
import staff.timer.StaffTimerModule
import java.io.File

/** The general feature, started as the program starts it. */
class MiscTest {
    companion object {
        /** As the program starts: the mod, its Gson, networking, overlay and server hooks, then the features. */
        val started by lazy {
            File("evo-plus/selector.json").delete()
            runCatching { TestHost.boot() }
            GsonFactory.bakeGson { enableComplexMapKeySerialization() }
            NetTest.network
            Unit
            serverhooks.common.core.mod.server.hooks.ServerHooks.register(mainmod.common.core.mod.fabric.entry.GsonModInitializer()); commonhooks.common.hooks.CommonHooks.register(mainmod.common.core.mod.fabric.entry.GsonModInitializer())
            TestHost.run("join start")
            SettingsFile("miscstaff.json", listOf(MiscFeature.settings, StaffTimerModule.settings))
            MiscFeature.start()
            StaffTimerModule.start()
        }

        /** The element of the row so named in the feature's settings. */
        fun row(group: SettingsBuilder, name: String): Any = (group.subGroups + group).flatMap { it.entries }.first { it.name == name }.elements.first()

        @Suppress("UNCHECKED_CAST")
        fun set(group: SettingsBuilder, name: String, value: Boolean) = (row(group, name) as Setting<Boolean>).setValueInternal(value)

        /** The texts drawn on the next frame after the commands. */
        fun texts(vararg commands: String) = TestHost.run(*commands, "render").filter { it.startsWith("text:") }.map { it.split(" ", limit = 4)[3] }
    }

    init {
        started
    }

    private fun commands(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("command:") }

    /** Joins with auto thanks off, so no thanks waits. */
    private fun joinQuietly(name: String) {
        set(MiscFeature.settings, "Авто /thx", false)
        TestHost.run("join $name")
        set(MiscFeature.settings, "Авто /thx", true)
    }

    @Test
    fun `with forward held the player sprints while auto-sprint is on`() {
        joinQuietly("sprint")
        set(MiscFeature.settings, "Авто-спринт", false)
        assertEquals(listOf<String>(), TestHost.run("hold 87", "tick"))
        set(MiscFeature.settings, "Авто-спринт", true)
        assertEquals(listOf("sprinting: true"), TestHost.run("tick", "release 87"))
    }

    @Test
    fun `a booster and another server each thank once, under one cooldown of 10 s`() {
        val booster = "chat Steve активировал глобальный бустер"
        assertEquals(listOf("command: thx"), commands(booster))
        assertEquals(listOf<String>(), commands(booster))
        assertEquals(listOf<String>(), commands("join thanks-a", "tick 105"))
        assertEquals(listOf("command: thx"), commands("join thanks-b", "tick 105"))
    }

    @Test
    fun `found cases, collectibles and lucky blocks pop up, geodes once on`() {
        val titles = texts("chat Вы нашли кейс Редкий", "chat Вы нашли коллекционный предмет Перо", "chat Вы нашли лаки блок", "chat Вы получили 1 жеоду")
        assertEquals(listOf("Новый кейс", "Новая коллекционка", "Новый лаки блок"), titles.filter { it.startsWith("Нов") })
        set(MiscFeature.settings, "Жеода", true)
        assertEquals(listOf("Новая жеода", "§6Вы получили 1 жеоду"), texts("chat Вы получили 1 жеоду").filter { "жеод" in it })
        set(MiscFeature.settings, "Жеода", false)
        TestHost.run("tick 61")
    }

    @Test
    fun `a global event that starts shows its name, not one that ends or repeats`() {
        fun shown(type: EventType) = texts("payload dw:lorrinia " + NetTest.body(GameEventPacket(type))).filter { "обытие" in it || "§d" in it || "§6" in it }
        assertEquals(listOf("§aТекущее событие", "§dМифический эвент"), shown(EventType.MYTHICAL_EVENT))
        assertEquals(2, shown(EventType.MYTHICAL_EVENT).size)
        assertEquals(2, shown(EventType.NONE).size)
        assertEquals(4, shown(EventType.GOLDEN_CHIN).size)
        TestHost.run("tick 61")
    }

    @Test
    fun `the tab list's footer ends with the current server`() {
        joinQuietly("tab-server")
        assertEquals(listOf("Онлайн: 5", "Текущий сервер: §etab-server"), texts("footer Онлайн: 5", "hold 258").filter { "Онлайн" in it || "сервер" in it })
        TestHost.run("release 258")
    }

    @Test
    fun `R opens the fast selector while it is on, and what its editor places is kept`() {
        assertEquals("screen: mod.client.ui.screen.overlay.blur.BlurScreen\$ScreenImpl fast-selector", TestHost.run("key 82", "tick")[0])
        assertEquals(listOf("command: spawn", "screen: none"), TestHost.run("render", "click 12 12 0").takeLast(2))
        set(MiscFeature.settings, "Открытие", false)
        assertEquals(listOf<String>(), TestHost.run("key 82", "tick"))
        set(MiscFeature.settings, "Открытие", true)
        // An empty cell's click opens its fields; the grid is handed on when the editor is left.
        val edit = row(MiscFeature.settings, "Настройка") as SettingsBuilder.Action
        edit.handler()
        TestHost.run("render", "click 35 15 0", "render", "click 10 30 0", "type minecraft:stick", "key 257", "click 10 70 0", "type warp", "key 257", "key 256")
        edit.handler()
        TestHost.run("key 256")
        BackgroundExecutors.saving.executor().submit {}.get()
        val saved = TypedJsonCodec<SelectorSetting>(SelectorSetting::class.java, "selector.json").read()
        assertEquals(ItemModel("", 0, "minecraft:stick", "warp"), saved.items[0 to 1])
    }
}
