/*
 * Builds a test feature with a range slider, a boolean toggle and an enum choice, and checks that
 * mouse input on each row's widget changes the feature's value. Each test first records a HUD
 * frame and then puts the row's widget alone on a TreeScreen. It then sends clicks, wheel notches
 * and drags at widget-local points and reads the value back. The screen is reset after each test.
 */
package settings

import animator.client.animation.AnimationManager
import app.feature.Feature
import app.settings.menu.SettingsMenu
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import gui.GuiTest.TreeScreen
import host.TestHost
import mod.client.render.node.base.core.Node
import mod.client.setting.value.type.range.selector.rangeSetting
import net.minecraft.class_310
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import settings.gui.options.factory.enums.cycling.cyclingOption

/** A feature's settings rows show widgets; their input sets the feature's values. */
class SettingWidgetsTest {
    /**
     * The constants are shown lowercased through the label function passed to cyclingOption.
     */
    enum class Mode { WALK, RUN, SWIM }

    companion object {
        init {
            TestHost.boot()
        }
    }

    object Widgets : Feature("Виджеты", "widgets") {
        /**
         * Starts at 1000 and can take only multiples of 100 between 100 and 2000.
         */
        val delay by rangeSetting(1000, 100..2000 step 100)
        val sprint by BooleanSettingDelegate(false)
        val mode by cyclingOption(Mode.WALK) { it.name.lowercase() }

        /**
         * Each row's name is what show() matches groups by.
         */
        override fun SettingsMenu.provideSetting() {
            option("Задержка", "", ::delay)
            toggle("Бег", "", ::sprint)
            option("Режим", "", ::mode)
        }
    }

    /** What the booted mod's HUD draws in a frame. */
    private var hud = listOf<String>()

    /** Shows the widget of the row [name] on a screen, as the settings menu does. */
    private fun show(name: String) {
        // Records the HUD frame before the screen opens, so the enum test can ignore HUD text.
        hud = TestHost.run("render")
        // Takes the first group with that name and its first element; createElement must return a
        // Node for it to be added to the tree.
        val widget = Widgets.settings.groups.first { it.name == name }.elements.first().createElement() as Node
        class_310.method_1551().method_1507(TreeScreen(Node().apply { addChild(widget) }))
        TestHost.run("render")
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    @Test
    fun `a slider row sets the feature's value where its track is clicked, on a step of its range`() {
        show("Задержка")
        // The clicked spot is mapped onto the range and snapped to a step: 700 near the left of
        // the track, and 2000 near its right end.
        TestHost.run("click 33 3 0")
        assertEquals(700, Widgets.delay)
        TestHost.run("click 99 3 0")
        assertEquals(2000, Widgets.delay)
    }

    @Test
    fun `a slider row moves a step on a wheel notch and follows a drag to where the button goes up`() {
        show("Задержка")
        // The click sets a value, then one wheel notch moves it by a single step of 100, ending at
        // 900.
        TestHost.run("click 47 3 0", "scroll 47 3 -1")
        assertEquals(900, Widgets.delay)
        // The value follows where the button is released, at x 80, giving 1600, and not where the
        // drag began.
        TestHost.run("drag 10 3 80 3")
        assertEquals(1600, Widgets.delay)
    }

    @Test
    fun `a toggle row switches the feature's value on each click`() {
        show("Бег")
        TestHost.run("click 5 5 0")
        assertTrue(Widgets.sprint)
        TestHost.run("click 5 5 0")
        assertFalse(Widgets.sprint)
    }

    @Test
    fun `a choice row of an enum lists its constants and sets the one picked`() {
        show("Режим")
        TestHost.run("click 5 5 0", "render")
        // Waits in real time and then ticks the animations once, so the opened list is drawn
        // fully.
        Thread.sleep(250)
        AnimationManager.tick()
        // Keeps text that is not in the recorded HUD frame; field 3 of "text: x y label" is the
        // label, and the first three are the list's constants.
        assertEquals(listOf("walk", "run", "swim"), TestHost.run("render").filter { it.startsWith("text:") && it !in hud }.map { it.split(" ")[3] }.take(3))
        // Picks the second list entry, which is RUN.
        TestHost.run("click 10 40 0")
        assertEquals(Mode.RUN, Widgets.mode)
    }
}
