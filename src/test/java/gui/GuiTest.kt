/*
 * Drives the mod's node-based GUI through a minimal screen that hands all input and drawing to a
 * node tree, then checks what the host reports drawn. show builds a 480 by 270 root, opens it as
 * the screen and discards the output so far. drawn renders a frame and keeps lines with a given
 * prefix that were not in the HUD-only frame captured before each test. Dropdowns, tooltips and
 * animations change over real time, so those tests sleep before reading a frame.
 */
package gui

import animator.client.animation.AnimationManager
import app.color2.Color
import app.events.input.click.MouseClickEvent
import app.math.Vec3
import binding.ui.selection.Binding
import client.animation.dsl.animate
import gui.element.rules.ElementRules
import gui.widget.input.dropdown.ButtonList
import gui.widget.slider.event.SlideEvent
import host.GameHost
import host.TestHost
import mod.client.gui.widget.color.ToggleSwitch
import mod.client.render.node.base.core.Node
import mod.client.render.node.event.SuggestEvent
import mod.client.render.node.event.ToggleAction
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.style.addModifier
import mod.client.render.node.style.on
import mod.client.render.node.style.style
import mod.client.render.node.widget.horizontal
import mod.client.render.node.widget.rectangle
import mod.client.render.node.widget.text
import mod.client.render.node.widget.vertical
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import selectorwidget.client.gui.screen.settings.fastselector.FastSelectorWidget
import social.network.api.core.model.link.types.Module
import telsanex.ui.input.numeric.slider.range.dsl.doubleRange
import ui.math.vec
import ui.tooltip.TooltipRenderer
import util.animation.easing.Easing
import widgets.controls.factory.number.slider.SliderWidget
import widgets.forms.fields.autocomplete.AutocompleteInput
import java.util.concurrent.CompletableFuture
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class GuiTest {
    companion object {
        init {
            TestHost.boot()
        }
    }

    /** What the booted mod's HUD draws in a frame; [drawn] leaves it out. */
    private var hud = listOf<String>()

    /** A screen showing a node tree, as the mod's screens do: input and drawing go to the tree. */
    class TreeScreen(val root: Node) : class_437(class_2561.method_30163("tree")) {
        override fun method_25402(x: Double, y: Double, button: Int) = root.mouseClicked(Vec3(x, y), button)
        override fun method_25406(x: Double, y: Double, button: Int) = root.mouseReleased(Vec3(x, y), button)
        // The last two arguments reach mouseScrolled in swapped order.
        override fun method_25401(x: Double, y: Double, h: Double, v: Double) = root.mouseScrolled(Vec3(x, y), v, h)
        override fun method_25404(key: Int, scan: Int, mods: Int) = root.keyPressed(key)
        override fun method_25400(chr: Char, mods: Int) = root.charTyped(chr, mods)
        // Draws only the tree; the mouse position passed in is not used.
        override fun method_25394(ctx: class_332, x: Int, y: Int, delta: Float) = root.render(ctx, delta)
    }

    @BeforeEach
    fun hud() {
        // Captured before any tree is shown, so drawn can subtract what the HUD draws anyway.
        hud = TestHost.run("render")
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    private fun show(vararg nodes: Node): Node {
        // The root spans 480 by 270, so children anywhere in that area sit inside it.
        val root = Node().apply { size = vec(480.0, 270.0) }
        nodes.forEach { root.addChild(it) }
        class_310.method_1551().method_1507(TreeScreen(root))
        // Discards output from opening the screen, so later reads see only the test's own lines.
        GameHost.drain()
        return root
    }

    /**
     * A tree line identical to one the HUD drew would be filtered out too.
     */
    private fun drawn(prefix: String) = TestHost.run("render").filter { it.startsWith(prefix) && it !in hud }

    @Test
    fun `a column and a row lay out their children with padding and spacing and draw them there`() {
        show(vertical {
            position = vec(20.0, 30.0)
            padding = vec(4.0, 4.0)
            spacing = 2.0
            addChild(text("ab"))
            addChild(horizontal {
                padding = vec()
                spacing = 3.0
                addChild(rectangle { size = vec(10.0, 5.0); color = Color(0xFF0000) })
                addChild(rectangle { size = vec(6.0, 5.0); color = Color(0x00FF00) })
            })
        })
        // The column at (20, 30) with padding 4 puts the text at (24, 34). The row starts at y 45,
        // below the text plus spacing 2. The red rectangle fills x 24 to 34 and y 45 to 50; the
        // green one starts 3 later, at 37, and ends at 43.
        assertEquals(listOf("text: 24 34 ab", "fill: 24 45 34 50 FFFF0000", "fill: 37 45 43 50 FF00FF00"), drawn("text:") + drawn("fill:"))
    }

    @Test
    fun `a press goes to the nearest element under the mouse alone, a click ends over it, a key and a scroll reach the others and their rules`() {
        val seen = mutableListOf<String>()
        val below = rectangle {
            size = vec(50.0, 50.0)
            style {
                click { seen += "below click ${it.button}" }
                keyPress { seen += "below key ${it.keyCode}" }
            }
        }
        val above = rectangle {
            size = vec(50.0, 50.0)
            position = vec(25.0, z = 10.0)
            style { click { seen += "above click ${it.button}" } }
            addModifier(ElementRules<SolidNode> { scroll { if (isHovered) seen += "rule scroll ${it.vertical}" } })
        }
        show(above, below)
        // The drag ends away from where it began, so it produces no click. At x 30 both rectangles
        // lie under the mouse, and above, with z 10, alone takes the press. At x 10 only below
        // does. The key reaches below, and the scroll over above reaches its rule.
        TestHost.run("drag 30 10 200 200", "click 30 10 0", "click 10 10 1", "key 65", "scroll 30 10 2")
        assertEquals(listOf("above click 0", "below click 1", "below key 65", "rule scroll 2.0"), seen)
        // Button 2 counts as the middle button.
        assertTrue(MouseClickEvent(Vec3(), 2).isMiddle)
    }

    @Test
    fun `a toggle flips on a click and reports its action, which a handler may refuse`() {
        val toggle = ToggleSwitch(false, ToggleSwitch.ColorData(Color(0x111111), Color(0x222222), Color(0x00FF00), Color(0xFF0000)))
        val actions = mutableListOf<Boolean>()
        // Records every action and cancels each one from the second on.
        toggle.on<ToggleAction> { actions += it.enabled; if (actions.size > 1) it.cancel() }
        show(toggle)
        // The first click plays the click sound and turns the switch on. The second click's action
        // is cancelled, so nothing plays and the switch stays on.
        assertEquals(listOf("sound: minecraft:ui.button.click"), TestHost.run("click 5 5 0"))
        assertTrue(toggle.selected)
        assertEquals(listOf<String>(), TestHost.run("click 5 5 0"))
        assertTrue(toggle.selected)
        assertEquals(listOf(true, false), actions)
    }

    @Test
    fun `a slider takes the value under a click and a scroll step, held to its range and step`() {
        // Range 0 to 10 in steps of 0.5, placed at x 100.
        val slider = SliderWidget(doubleRange(0.0..10.0, step = 0.5)).apply { position = vec(100.0, 100.0) }
        val values = mutableListOf<Double>()
        slider.on<SlideEvent<Double>> { values += it.value }
        show(slider)
        TestHost.run("click 133 102 0", "scroll 150 102 1", "click 199 102 0", "scroll 150 102 1")
        // The click at 133 gives 3.5, the scroll adds one step to 4.0, the click at 199 gives
        // 10.0, and the last scroll, already at the top of the range, adds no value.
        assertEquals(listOf(3.5, 4.0, 10.0), values)
    }

    @Test
    fun `a dropdown opens on a click, shows its entries and selects the one clicked`() {
        var picked: String? = null
        val list = ButtonList(Binding(listOf("one", "two"), "one", { picked = it }), true,
            ButtonList.ColorData(Color(0x111111), Color(0x222222), Color(0x333333)))
        show(list)
        // Closed, the list shows only the selected entry as its label.
        assertEquals(listOf("text: 4 5 one"), drawn("text:"))
        TestHost.run("click 5 5 0")
        // Waits for the list to open before reading the frame.
        Thread.sleep(300)
        // Open, the entries are drawn 16 pixels apart below the button, at y 23 and 39, with the
        // label still at the top.
        assertEquals(listOf("text: 5 23 one", "text: 5 39 two", "text: 4 5 one"), drawn("text:"))
        // y 40 falls on the second entry.
        TestHost.run("click 10 40 0")
        Thread.sleep(300)
        assertEquals("two", picked)
        assertEquals(listOf("text: 4 5 two"), drawn("text:"))
    }

    @Test
    fun `a text input takes characters and Tab shows and completes the suggestions`() {
        val input = AutocompleteInput("", "name")
        // "ab" is answered at once through results; "abdf" is answered through a future that is
        // already complete.
        input.on<SuggestEvent> { if (it.query == "ab") it.results += listOf("abc", "abd") else if (it.query == "abdf") it.future = CompletableFuture.completedFuture(listOf("fa", "fb")) }
        show(input)
        TestHost.run("render", "click 5 5 0", "type x", "key 259", "key 258", "type ab", "key 258")
        // The suggestions for "ab" are drawn, the first one at the origin.
        assertTrue("text: 0 0 abc" in drawn("text:"))
        TestHost.run("key 258", "key 257")
        // Another press of the same key moves on to "abd", and the next key accepts it.
        assertEquals("abd", input.input.text)
        TestHost.run("type f", "key 258", "key 257") // a future that is already done shows its first
        assertEquals("fa", input.input.text)
    }

    @Test
    fun `the textures that the widgets name ship with the mod, so none shows as missing`() {
        show(FastSelectorWidget(emptyMap()))
        // Texture ids the selector draws, the dropdown arrows and every module icon, duplicates
        // removed.
        val ids = drawn("texture:").map { it.substringAfterLast(" ") } + listOf(ButtonList.ARROW_DOWN, ButtonList.ARROW_UP).map { "$it" } + Module.entries.map { "${it.icon}" }
        // A "namespace:path" id maps to /assets/namespace/path on the classpath; the id serves as
        // the failure message.
        for (id in ids.toSet()) assertNotNull(GuiTest::class.java.getResource("/assets/" + id.replace(':', '/')), id)
    }

    @Test
    fun `a tooltip is drawn at the mouse, above it near the bottom of the screen`() {
        // Draws the tooltip every frame; finally removes it so later tests never see it.
        GameHost.RENDERERS.add { TooltipRenderer.render(it, 1f, "hint") }
        try {
            TestHost.run("click 100 50 0", "render")
            Thread.sleep(200)
            // At y 50 the text sits 12 left of and 11 below the mouse.
            assertEquals(listOf("text: 88 61 hint"), drawn("text:"))
            TestHost.run("click 100 260 0")
            // At y 260 the text would pass the bottom edge at 270, so it is drawn above the mouse,
            // at 240.
            assertEquals(listOf("text: 88 240 hint"), drawn("text:"))
        } finally {
            GameHost.RENDERERS.removeLast()
        }
    }

    @Test
    fun `an animation moves a property from its start to its end along its easing`() {
        val node = Node()
        // The block sets the end value, and the size starts from zero.
        val animation = node.animate("grow", 1.seconds, Easing.easeInQuad) { node.size = vec(100.0, 20.0) }
        assertEquals(Vec3(), node.size)
        AnimationManager.updateAnimation(animation.startTime + 500.milliseconds, animation)
        // Halfway through, easeInQuad gives 0.5 squared, so a quarter of the way: 25 of 100 and 5
        // of 20.
        assertEquals(Vec3(25.0, 5.0), node.size)
        // Past the duration, the value stops at its end and the state becomes FINISHED.
        AnimationManager.updateAnimation(animation.startTime + 2.seconds, animation)
        assertEquals(Vec3(100.0, 20.0), node.size)
        assertEquals(mod.client.render.node.animation.Animation.State.FINISHED, animation.state)

        val other = Node()
        other.animate("fade", 100.milliseconds) { other.color = Color(0xFFFFFF) }
        // No manual update here; after 300 ms the 100 ms animation has finished and been dropped
        // from the manager's map.
        Thread.sleep(300)
        assertEquals(Color(0xFFFFFF), other.color)
        assertFalse(AnimationManager.animations.containsKey(other))
    }
}
