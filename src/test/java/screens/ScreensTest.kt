package screens

import app.feature.Feature
import app.feature.settings.SettingsBuilder
import app.math.Vec3
import brinebex.extra.api.ScreenExtraEvents
import client.events.widgets.editor.handler.ClientEvents
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import config.storage.mod.settings.data.model.root.ModConfig
import debug.menu.settings.render.outline.options.DebugMenu
import host.TestHost
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.client.render.node.style.on
import mod.client.render.node.widget.text
import mod.client.ui.screen.overlay.blur.BlurScreen
import modaldsl.ui.builder.overlay.modal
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
import settingsroot.configfiles.storage.settingsfiles.SettingsFile
import zentetia.gui.widget.LayoutWidget
import java.io.File
import kotlin.time.Duration.Companion.seconds

/** The screens, the HUD layer and the settings menu, started as the program starts them. */
class ScreensTest {
    object Sprint : Feature("Бег", "sprint") {
        val auto by BooleanSettingDelegate(false)
        val fast by BooleanSettingDelegate(true)
        val notifications by LayoutWidget(Notifications, "Уведомления", true, Vec3(), Vec3())

        override fun SettingsBuilder.provideSetting() {
            toggle("Авто", "Бежать всегда", ::auto)
            widget(::notifications)
            group("more", "Ещё") { toggle("Быстро", "", ::fast) }
        }
    }

    object Chat : Feature("Чат", "chat") {
        val filter by BooleanSettingDelegate(true)

        override fun SettingsBuilder.provideSetting() = toggle("Фильтр", "Скрывать рекламу", ::filter)
    }

    companion object {
        val features = listOf(Sprint, Chat)

        init {
            File("evo-plus/settings.json").delete()
            // As the program starts: the entry class's parts, then the modules' client setup.
            runCatching { TestHost.boot() }
            Unit
            Unit
            ModConfig.register(SettingsFile("settings.json", features.map { it.settings }))
            DebugMenu.register(GsonModInitializer())
            features.forEach { it.start() }
        }
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    private fun drawn(vararg commands: String) = TestHost.run(*commands).filter { it.startsWith("blur:") || it.startsWith("text:") }

    private fun texts(vararg commands: String) = TestHost.run(*commands, "render").filter { it.startsWith("text:") }.map { it.substringAfter(" ") }

    @Test
    fun `the menu opens by its key, lists the groups and rows, sets a toggle and narrows by the search`() {
        assertEquals(listOf("13 13 ", "15 35 §eБег", "15 49 Чат", "140 20 Авто", "140 47 notifications", "135 69 §7Ещё", "140 88 Быстро"), texts("key 344", "tick").drop(1))
        TestHost.run("click 170 25 0")
        assertTrue(Sprint.auto)
        assertEquals(listOf("13 13 ча", "15 35 §eЧат", "140 20 Фильтр"), texts("click 12 12 0", "type ча"))
        assertEquals(listOf("13 13 ре", "15 35 §eЧат", "140 20 Фильтр"), texts("key 259", "key 259", "type ре"))
        assertEquals(listOf("15 35 §eДебаг", "135 15 §7Рендер"), texts("key 256", "key 79", "tick").drop(2).take(2))
    }

    @Test
    fun `a notification shows its title over its text on the HUD until its duration has passed`() {
        Notifications.sendMessage("Новый кейс", "§6Вы нашли кейс", 1.seconds)
        val lines = texts().map { it.split(" ", limit = 3) }
        assertEquals(listOf("Новый кейс", "§6Вы нашли кейс"), lines.map { it[2] })
        assertEquals(10, lines[1][1].toInt() - lines[0][1].toInt())
        assertEquals(emptyList<String>(), texts("tick 21"))
    }

    @Test
    fun `a widget dragged in the editor keeps its place after a restart`() {
        Notifications.sendMessage("Бустер", "x", 1.seconds)
        ClientEvents.openWidgetEditor()
        TestHost.run("render", "drag 10 10 300 200", "key 256")
        BackgroundExecutors.saving.executor().submit {}.get()
        // The next start: the widget has its default place until the settings file is read.
        Sprint.notifications.apply { align = Vec3(); origin = Vec3() }
        SettingsFile("settings.json", features.map { it.settings })
        assertEquals(listOf("298 197 Бустер"), texts().filter { "Бустер" in it })
        TestHost.run("tick 21")
    }

    @Test
    fun `a modal opens over a blurred screen, Escape closes its task, and a cancelled close request keeps it`() {
        val modal = modal { addChild(text("Окно")) }
        ScreenTasks.createTask { addChild(text("Задача")) }
        assertEquals(listOf("blur: 5.0", "text: 0 0 Окно", "blur: 5.0", "text: 0 0 Задача"), drawn("render"))
        modal.on<CloseRequest> { it.cancel() }
        assertEquals(listOf("blur: 5.0", "text: 0 0 Окно"), drawn("key 256", "render"))
        TestHost.run("key 256")
        assertTrue(BlurScreen.currentBlurScreen() === modal)
    }

    @Test
    fun `typed characters and window resizes reach the screen's own events`() {
        TestHost.run("screen Сундук")
        val seen = mutableListOf<String>()
        val events = ScreenExtraEvents.of(class_310.method_1551().field_1755!!)
        events.allowTypeChar.register(ScreenExtraEvents.AllowTypeChar { _, _, chr -> seen += "$chr"; chr != 'b' })
        events.resize.register(ScreenExtraEvents.Resize { _, width, height -> seen += "${width}x$height" })
        TestHost.run("type ab", "resize 1280 720")
        assertEquals(listOf("a", "b", "427x240"), seen)
        TestHost.run("resize 1920 1080")
        assertFalse(seen.size > 3)
    }
}
