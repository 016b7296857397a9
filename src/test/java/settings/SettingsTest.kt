/*
 * Tests the settings model that a feature builds from its DSL, and how that model is saved as JSON
 * and read back. It also covers the enable switch that adds and removes bus listeners, key
 * bindings and dev-mode flags. Writes go through the saving executor, so a test waits on
 * awaitSaves before it reads files or results. Custom JSON adapters for durations, instants and
 * registry keys are checked through Gson.
 */
package settings

import app.feature.Feature
import app.settings.menu.SettingsMenu
import app.state.property.delegate.observable.core.Setting
import belrenor.serial.json.registries.RegistryGson
import client.feature.protocol.registry.data.pet.item.PetItem
import com.google.gson.reflect.TypeToken
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys
import cancellable.core.model.base.types.common.event.CancellableEvent
import com.google.gson.JsonParser
import ellavia.core.api.impl.base.common.KeyBindingEntry
import events.core.bus.dispatch.system.impl.registry.on
import events.core.bus.dispatch.system.impl.registry.post
import gsonfactory.common.core.mod.util.json.gson.GsonFactory
import host.TestHost
import keybindings.core.api.impl.base.common.KeyBindings
import keys.client.binding.support.extensions.common.util.boundKeyName
import keys.client.binding.support.extensions.common.util.onPressed
import misc.MiscTest.Companion.joinQuietly
import net.minecraft.class_3675
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import persistence.core.common.data.storage.value.delegate.PersistentValue
import settingsroot.configfiles.storage.settingsfiles.SettingsFile
import settings.api.core.model.values.holders.contract.SettingHolder
import slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k.BooleanBranch
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import kotlin.io.path.deleteIfExists
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant

class SettingsTest {
    companion object {
        init {
            // Booting first means the shared Gson and the config folder already exist when the
            // first test runs.
            TestHost.boot() // the shared Gson that settings are written with is baked at the start
        }
    }

    class Ping : CancellableEvent()
    class Pong : CancellableEvent()

    /**
     * autoThx defaults to false, while notify is given no default; the first test shows that it
     * reads as true.
     */
    class Sample : Feature("Образец", "sample") {
        val autoThx by BooleanBranch(false)
        val notify by BooleanBranch()
        var pings = 0
        var presses = 0

        override fun SettingsMenu.provideSetting() {
            toggle("Авто /thx", "Благодарить за бустер", ::autoThx)
            // The group becomes an entry with id "notify" and no icon, and its setting is saved
            // under "notify" inside it.
            group("notify", "Уведомления") { addSettingGroup("Кейсы", "", ::notify) }
            addButton("Настройка", "", "Настроить") {}
        }

        /**
         * The counter grows only while the listener is registered, that is, while the feature is
         * on.
         */
        override fun init() = on<Ping> { pings++ }

        override fun registerKeybinds() = KeyBindings.register("sample", 296).onPressed { presses++ }
    }

    /** The settings file as the mod starts it, once the defaults it may save are written. */
    private fun startFile(file: String, groups: List<SettingsMenu>) = SettingsFile(file, groups).also { awaitSaves() }

    /**
     * Submits an empty task and blocks until it has run, so writes queued before it are taken
     * first.
     */
    private fun awaitSaves() = BackgroundExecutors.saving.executor().submit {}.get()

    @Suppress("UNCHECKED_CAST")
    private fun SettingsMenu.setting(id: String) = (settings + entries.flatMap { it.settings }).first { it.id == id } as Setting<Boolean>

    @Test
    fun `a feature's settings come from its DSL with their defaults, and the feature reads what they hold`() {
        val feature = Sample()
        val group = feature.settings
        // The "active" switch comes before the DSL's own toggles, and the button holds no setting.
        assertEquals(listOf("active", "auto-thx"), group.settings.map { it.id })
        assertEquals(listOf("Включено", "Авто /thx", "Настройка"), group.groups.map { it.name })
        assertEquals(listOf("notify" to null), group.entries.map { it.id to it.icon })
        // The second group matches "бустер" through its description.
        assertEquals(1, group.groups.elementAt(1).searchWidth("бустер"))
        assertFalse(feature.autoThx)
        assertTrue(feature.notify)
        // Setting values directly, without the UI, is enough for the delegated properties to
        // return the new values.
        group.setting("auto-thx").setValueInternal(true)
        group.setting("notify").setValueInternal(false)
        assertTrue(feature.autoThx)
        assertFalse(feature.notify)
    }

    @Test
    fun `settings are saved as JSON in the config folder and read back on the next start, defaults on the first`() {
        // The old file is deleted, so this run starts from defaults.
        val path = BackgroundExecutors.configDir.resolve("settings-test.json").also { it.deleteIfExists() }
        val first = Sample().apply { start() }
        val file = startFile("settings-test.json", listOf(first.settings))
        assertFalse(first.autoThx)
        // The expected defaults, which also show the nesting: group id, then setting id, with
        // entries as nested objects.
        val defaults = JsonParser.parseString("""{"sample":{"active":true,"auto-thx":false,"notify":{"notify":true}}}""")
        assertEquals(defaults, JsonParser.parseString(path.readText()))

        first.settings.setting("auto-thx").setValueInternal(true)
        // Being disabled is saved as "active": false, so the next start loads the feature switched
        // off.
        first.setEnabled(false)
        file.updateSettingsJson()
        awaitSaves()

        val next = Sample().apply { start() }
        startFile("settings-test.json", listOf(next.settings))
        assertTrue(next.autoThx)
        assertFalse(next.isActive())
        Ping().post()
        // Ping reaches no listener, because the loaded off state removed the feature's listeners
        // from the bus.
        assertEquals(0, next.pings)

        // A file that isn't JSON is replaced with the defaults.
        path.writeText("{broken")
        val fresh = Sample()
        startFile("settings-test.json", listOf(fresh.settings))
        assertFalse(fresh.autoThx)
        assertEquals(defaults, JsonParser.parseString(path.readText()))
    }

    @Test
    fun `a feature's switch takes its listeners off the bus and puts them back`() {
        var pongs = 0
        val feature = object : Feature("Эхо", "echo") {
            override fun init() = on<Pong> { pongs++ }
        }.apply { start() }
        Pong().post()
        feature.setEnabled(false)
        Pong().post()
        // The post made while the feature was off is not counted.
        assertEquals(1, pongs)
        feature.setEnabled(true)
        Pong().post()
        assertEquals(2, pongs)
    }

    @Test
    fun `a key binding runs its action on the host's key and the next tick while its feature is on, and follows a rebinding`() {
        val feature = Sample().apply { start() }
        // Two ticks after one key press still count a single press.
        TestHost.run("key 296", "tick", "tick")
        assertEquals(1, feature.presses)
        feature.setEnabled(false)
        // While the feature is off, the binding's action does not run.
        TestHost.run("key 296", "tick")
        assertEquals(1, feature.presses)

        val entry = KeyBindingEntry("rebind", class_3675.class_307.field_1668, 297)
        var presses = 0
        entry.keybinding.onPressed { presses++ }
        // Moves the binding from key 297 to key 80; the old key then does nothing, and the name
        // follows the new key.
        entry.setValueInternal(class_3675.class_307.field_1668.method_1447(80))
        TestHost.run("key 297", "tick")
        assertEquals(0, presses)
        TestHost.run("key 80", "tick")
        assertEquals(1, presses)
        assertEquals("key.keyboard.p", entry.keybinding.boundKeyName())
    }

    @Test
    fun `in dev mode the server's resource pack is declined, and with no render on no entity is drawn`() {
        val commands = arrayOf("join play", "entity 7 living 1 2 3", "server-pack http://localhost/pack.zip", "render")
        // Keeps only the lines about the resource pack and the entity.
        fun shown(out: List<String>) = out.filter { it.startsWith("server-pack:") || it.startsWith("entity:") }
        val dir = TestHost.freshDir("dev-settings")
        Files.createDirectories(dir.resolve("evo-plus"))
        // Turns no-render on in the dev group of the spawned process's settings, so its entity is
        // not drawn.
        Files.writeString(dir.resolve("evo-plus/settings.json"), """{"dev": {"no-render": true}}""")
        assertEquals(listOf("server-pack: http://localhost/pack.zip declined"), shown(TestHost.spawn(dir, listOf("-Devo-plus-dev=true"), *commands)))
        joinQuietly("play")
        // In this process, without dev mode, the same commands after the join accept the pack and
        // draw the entity.
        assertEquals(listOf("server-pack: http://localhost/pack.zip accepted", "entity: 7 1.0 2.0 3.0"), shown(TestHost.run(*commands.drop(1).toTypedArray())))
    }

    @Test
    fun `a save asked for while another is writing still writes the last value`() {
        val written = ArrayList<Int>()
        val writing = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = object : SettingHolder<Int> {
            override val name = "slow"
            override fun read() = 0
            override fun write(value: Int) {
                writing.countDown()
                // Holds the first write open, so the second value is set while a save is still
                // running.
                release.await()
                written += value
            }
        }
        var value by PersistentValue(0, null, true, holder)
        value = 1
        writing.await()
        value = 2
        release.countDown()
        awaitSaves()
        // Both values are written in order, so the value set during the slow write is still saved
        // afterwards.
        assertEquals(listOf(1, 2), written)
    }

    @Test
    fun `durations and instants are written as text and read back`() {
        val gson = GsonFactory.gson
        // 90 minutes are written in hours and minutes, as "1h 30m", and read back to the same
        // duration.
        assertEquals("\"1h 30m\"", gson.toJson(90.minutes))
        assertEquals(90.minutes, gson.fromJson("\"1h 30m\"", kotlin.time.Duration::class.java))
        val instant = Instant.parse("2024-05-01T10:00:00Z")
        assertEquals(instant, gson.fromJson(gson.toJson(instant), Instant::class.java))
    }

    @Test
    fun `registry keys are written as bare ids and read back through their registry`() {
        val gson = RegistryGson.toGson(listOf(PetItem))
        val type = object : TypeToken<Keys.StringKey<PetItem>>() {}.type
        // A registry key is written as a plain JSON string holding its id, and read back to an
        // equal key.
        assertEquals("\"cat\"", gson.toJson(PetItem.keyOf("cat"), type))
        assertEquals(PetItem.keyOf("dog"), gson.fromJson<Keys.StringKey<PetItem>>("\"dog\"", type))
    }
}
