/*
 * Tests the update check against a local release server that serves a temp file, along with the
 * about page, the built-in pack and the mod's sound. The release URL is set and one release is
 * written before the boot. The list is then fetched again, so the first test already has the newer
 * release. Tests that change the release or the toggle put them back for the next test.
 */
package updates

import misc.MiscTest.Companion.joinQuietly
import audio.client.util.sound.play.helper.playEntry
import audio.registry.sounds.ModSounds
import client.scheduling.ticks.service.TickScheduler
import features.settings.about.AboutModule
import host.GameHost
import host.TestHost
import mod.update.version.UpdateNotifier
import net.minecraft.class_310
import net.minecraft.class_7923
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import resource.util.id.factory.helper.builder.Identifiers
import screens.ScreensTest.Companion.setting
import scheduler.taskapi.tasks.executorimpl.executor.repeating.RepeatingTask
import server.ReleaseServer
import java.nio.file.Files
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The update check, the about page, the built-in resource pack and the mod's sound, started as ClientHooks starts them. */
class UpdatesTest {
    companion object {
        val releases = Files.createTempFile("releases", ".json")
        /**
         * Serves the releases file, which release() rewrites between tests.
         */
        val server = ReleaseServer(0, releases)

        init {
            System.setProperty("releases.url", server.baseUrl())
            // Before the boot, so the first fetch already sees a newer release.
            release("1.1.0")
            TestHost.boot()
            UpdateNotifier.fetcher.refresh()
        }

        /**
         * Writes one release with the given name and a one-word changelog.
         */
        fun release(name: String) = Files.writeString(releases, """[{"name":"$name","changelog":"Быстрее","date_published":"2025-03-01T10:00:00Z","version_type":"release","files":[]}]""")
    }

    private val notify = AboutModule.setting("update-notify")

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    /** The chat lines of the next 2 s. */
    private fun told(vararg commands: String) = (TestHost.run(*commands) + TestHost.run("tick 40")).filter { it.startsWith("chat-hud:") }

    @Test
    fun `a newer release is told in chat once, while the toggle is on, and the list is fetched again every 3 minutes`() {
        // Rejoining tells the newer release once, in the mod's prefixed chat line.
        assertEquals(listOf("chat-hud: §7[§bEvo§fPlus§7]§r Доступно обновление мода: 1.1.0"), joinQuietly("play").let { told("join play") })
        // Remaining delays, in seconds, of the repeating scheduled tasks.
        val repeat = TickScheduler.tasks.values.filterIsInstance<RepeatingTask>().map { (it.future as ScheduledFuture<*>).getDelay(TimeUnit.SECONDS) }
        assertTrue(repeat.any { it in 0..180 }, "$repeat") // the start began it, at most 3 minutes ago
    }

    @Test
    fun `the running version, or the toggle off, tells nothing`() {
        // The same version as the running one is not newer, so nothing is told.
        release(BackgroundExecutors.Metadata.version)
        UpdateNotifier.fetcher.refresh()
        assertEquals(emptyList<String>(), joinQuietly("play").let { told("join play") })
        release("2.0.0")
        // With the toggle off, even a newer release is not told.
        notify.setValueInternal(false)
        UpdateNotifier.fetcher.refresh()
        assertEquals(emptyList<String>(), told())
        // Puts back the toggle and the 1.1.0 release for the later tests.
        notify.setValueInternal(true)
        release("1.1.0")
    }

    @Test
    fun `the about page's button opens the changelog, and each social icon opens its link`() {
        try {
            // Field 3 onward is the drawn text or texture name.
            val page = TestHost.run("key 344", "tick", "render", "click 20 254 0", "render").filter { it.startsWith("text:") || it.startsWith("texture:") }.map { it.substringAfter(" ").substringAfter(" ").substringAfter(" ") }
            assertTrue(page.containsAll(listOf("§7Обновления", "Уведомление", "Список обновлений", "Открыть", "§7Соц. сети", "Telegram", "ВКонтакте", "Discord")), "$page")
            assertEquals(listOf("open: https://t.me/lorrinia"), TestHost.run("click 195 137 0"))
            val changelog = TestHost.run("click 250 92 0", "render")
            // The changelog screen shows the change text and a line for the version with its date.
            assertTrue(changelog.any { it.endsWith("§fБыстрее") } && changelog.any { it.matches(Regex("text: .* §e\\S+ §72025-03-01")) }, "$changelog")
        } finally {
            TestHost.run("close", "key 344", "tick", "render", "click 20 38 0", "close") // the menu opens on its first group again
        }
    }

    @Test
    fun `the built-in pack is listed with its id, name and description, and reads the mod's files`() {
        // One pack line with id, name, description, and a zip source at the mod's root path.
        assertEquals(listOf("pack: evo-plus LorriNia | Ресурсы мода | zip ${BackgroundExecutors.Metadata.rootPath()}"), TestHost.run("packs"))
    }

    @Test
    fun `the mod's sound is registered and plays`() {
        // The sound is looked up in the registry by the mod's id with path "drowned".
        assertNotNull(class_7923.field_41172.method_10223(Identifiers.id(path = "drowned")))
        TestHost.run()
        playEntry(ModSounds.drownedSound, 1.5f)
        assertEquals(listOf("sound: evo-plus:drowned"), GameHost.drain())
    }
}
