package settings

import app.feature.Feature
import app.feature.settings.SettingsBuilder
import gui.GuiTest.TreeScreen
import host.TestHost
import mod.client.render.node.base.core.Node
import mod.client.setting.value.type.range.selector.rangeSetting
import net.minecraft.class_310
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** A feature's settings rows show widgets; their input sets the feature's values. */
class SettingWidgetsTest {
    object Widgets : Feature("Виджеты", "widgets") {
        val delay by rangeSetting(1000, 100..2000 step 100)

        override fun SettingsBuilder.provideSetting() {
            option("Задержка", "", ::delay)
        }
    }

    /** Shows the widget of the row [name] on a screen, as the settings menu does. */
    private fun show(name: String) {
        val widget = Widgets.settings.entries.first { it.name == name }.elements.first().createElement() as Node
        class_310.method_1551().method_1507(TreeScreen(Node().apply { addChild(widget) }))
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    @Test
    fun `a slider row sets the feature's value where its track is clicked, on a step of its range`() {
        show("Задержка")
        TestHost.run("click 33 3 0")
        assertEquals(700, Widgets.delay)
        TestHost.run("click 99 3 0")
        assertEquals(2000, Widgets.delay)
    }
}
