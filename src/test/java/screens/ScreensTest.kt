/*
 * Drives the booted mod through TestHost commands and checks what a frame draws, as lines such as
 * "blur: 5.0" or "text: x y string". It covers the settings menu, HUD notifications, the widget
 * editor, modals and tasks, and extra screen events. The companion boots the host once, and other
 * test classes import its setting lookup. After each test the screen is reset, so no test starts
 * on another's screen.
 */
package screens

import app.feature.Feature
import app.state.property.delegate.observable.core.Setting
import brinebex.extra.api.ScreenExtraEvents
import client.events.widgets.editor.handler.HudEditor
import host.TestHost
import miscmodule.module.misc.MiscModule
import mod.client.render.node.style.on
import mod.client.render.node.widget.text
import mod.client.ui.screen.overlay.blur.BlurScreen
import modaldsl.ui.builder.overlay.modal
import modulemanager.common.core.mod.module.impl.manager.ModuleManager
import net.minecraft.class_310
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import lorrinia.client.gui.screen.task.api.ScreenTasks
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import ru.lorrinia.client.render.hud.widget.notification.Notifications
import screen.window.frame.widget.control.events.close.CloseRequest
import java.nio.file.Files
import kotlin.time.Duration.Companion.seconds

/** The screens, the HUD layer and the settings menu of the booted mod. */
class ScreensTest {
    companion object {
        /**
         * Runs when the companion is first touched, so the host is booted before any test body or
         * imported helper uses the mod.
         */
        init {
            TestHost.boot()
        }

        /** The booted mod's modules (other areas' tests touch this to have the mod booted). */
        val features get() = ModuleManager.modules

        /**
         * Searches the feature's top-level settings and then those of its entries, in that order.
         * It throws if no id matches, and the cast to a Boolean setting is not checked.
         */
        @Suppress("UNCHECKED_CAST")
        fun Feature.setting(id: String) = (settings.settings + settings.entries.flatMap { it.settings }).first { it.id == id } as Setting<Boolean>
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    /** What the open screen draws (the HUD's lines come before it). */
    private fun screen(vararg commands: String) = TestHost.run(*commands).dropWhile { !it.startsWith("blur:") }.filter { it.startsWith("blur:") || it.startsWith("text:") }

    /**
     * Appends a render, so callers get one frame's text lines with the "text:" prefix cut off, for
     * example "15 35 §eАлхимия".
     */
    private fun texts(vararg commands: String) = TestHost.run(*commands, "render").filter { it.startsWith("text:") }.map { it.substringAfter(" ") }

    @Test
    fun `the menu opens by its key, lists the groups and rows, scrolls, sets a toggle and narrows by the search`() {
        // One tick after the key press lets the menu open before the frame is drawn; group names
        // sit at x 15 and rows at x 135 to 140.
        val menu = screen("key 344", "tick", "render")
        assertTrue(menu.containsAll(listOf("text: 15 35 §eАлхимия", "text: 15 161 Общее", "text: 135 42 §7Алхимия", "text: 140 139 Звуковое оповещение")), "$menu")
        assertTrue("text: 135 22 §7Алхимия" in screen("scroll 300 150 -1", "render")) // the wheel scrolls the rows
        // The rows that match the query "ав" once search narrows the menu: the highlighted group
        // first, then matching groups and rows, and the editor button at x 370.
        val found = listOf("text: 15 35 §eОбщее", "text: 15 44 Руны", "text: 135 15 §7Автоматизация", "text: 140 34 Авто-спринт", "text: 140 61 Авто /thx", "text: 370 10 Редактор виджетов")
        assertEquals(listOf("blur: 5.0", "text: 13 13 ав") + found, screen("click 12 12 0", "type ав", "render"))
        val sprint = MiscModule.setting("auto-sprint")
        // The auto-sprint toggle starts on, so the first click turns it off and the second turns
        // it back on.
        TestHost.run("click 215 38 0")
        assertFalse(sprint.value)
        TestHost.run("click 215 38 0")
        assertTrue(sprint.value)
        // drop(1) removes the blur line, so only the search box text and the found rows are
        // compared.
        assertEquals(listOf("text: 13 13 ав") + found, screen("key 259", "key 259", "type ав", "render").drop(1))
        // A separate process in a fresh folder with the dev property adds the debug group, and
        // that group comes first.
        val debug = TestHost.spawn(TestHost.freshDir("debug"), listOf("-Devo-plus-dev=true"), "key 79", "tick", "render")
        assertTrue(debug.containsAll(listOf("text: 15 35 §eДебаг", "text: 135 15 §7Рендер")), "$debug")
    }

    @Test
    fun `a notification shows its title over its text on the HUD until its duration has passed`() {
        Notifications.sendMessage("Новый кейс", "§6Вы нашли кейс", 1.seconds)
        // Each entry splits into x, y and text; lines[1][1] minus lines[0][1] equals 10, so the
        // text is drawn 10 pixels below the title.
        val lines = texts().filter { "кейс" in it }.map { it.split(" ", limit = 3) }
        assertEquals(listOf("Новый кейс", "§6Вы нашли кейс"), lines.map { it[2] })
        assertEquals(10, lines[1][1].toInt() - lines[0][1].toInt())
        // 21 ticks go just past the one-second duration, after which neither line is drawn.
        assertEquals(emptyList<String>(), texts("tick 21").filter { "кейс" in it })
    }

    @Test
    fun `a widget dragged in the editor keeps its place after a restart`() {
        // A live notification makes its widget visible, so the editor can drag it.
        Notifications.sendMessage("Бустер", "x", 1.seconds)
        // Clicks the editor button, which test 55 finds drawn at x 370, y 10.
        TestHost.run("key 344", "tick", "render", "click 380 13 0")
        TestHost.run("render", "drag 10 22 300 200", "key 256")
        // Waits for an empty task on the saving executor, so that the save from the drag is
        // written before the file is copied.
        BackgroundExecutors.saving.executor().submit {}.get()
        val dir = TestHost.freshDir("widget")
        Files.createDirectories(dir.resolve("evo-plus"))
        Files.copy(BackgroundExecutors.configDir.resolve("settings.json"), dir.resolve("evo-plus/settings.json"))
        // Put back where it was.
        HudEditor.openWidgetEditor()
        // Drags the widget back and lets the notification expire, so later tests in this process
        // see the old layout; the copied file keeps the moved one.
        TestHost.run("render", "drag 300 200 0 0", "key 256", "tick 21")
        // The fresh process reads the copied file, and a case chat message draws the notification
        // at the dragged spot.
        assertTrue("text: 270 185 Новый кейс" in TestHost.spawn(dir, "chat Вы нашли кейс", "render"))
    }

    @Test
    fun `a modal opens over a blurred screen, Escape closes its task, and a cancelled close request keeps it`() {
        val modal = modal { addChild(text("Окно")) }
        ScreenTasks.createTask { addChild(text("Задача")) }
        // Both the modal and the task draw over their own blur, in the order they were opened.
        assertEquals(listOf("blur: 5.0", "text: 0 0 Окно", "blur: 5.0", "text: 0 0 Задача"), screen("render"))
        modal.on<CloseRequest> { it.cancel() }
        // The first Escape closes the task on top; the modal stays because its close request is
        // cancelled.
        assertEquals(listOf("blur: 5.0", "text: 0 0 Окно"), screen("key 256", "render"))
        TestHost.run("key 256")
        // A second Escape is also cancelled, so the modal is still the current blur screen.
        assertTrue(BlurScreen.currentBlurScreen() === modal)
    }

    @Test
    fun `typed characters and window resizes reach the screen's own events`() {
        TestHost.run("screen Сундук")
        val seen = mutableListOf<String>()
        val events = ScreenExtraEvents.of(class_310.method_1551().field_1755!!)
        // Records every character, but returns false for 'b', so 'b' is refused after it has been
        // seen.
        events.allowTypeChar.register(ScreenExtraEvents.AllowTypeChar { _, _, chr -> seen += "$chr"; chr != 'b' })
        events.resize.register(ScreenExtraEvents.Resize { _, width, height -> seen += "${width}x$height" })
        TestHost.run("type ab", "resize 1280 720")
        // A 1280x720 window reaches the listener as 427x240, a scaled size rather than pixels.
        assertEquals(listOf("a", "b", "427x240"), seen)
        TestHost.run("resize 1920 1080")
        // The second resize adds no entry to seen.
        assertFalse(seen.size > 3)
    }
}
