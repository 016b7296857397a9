/*
 * Checks the program's world features by driving TestHost commands and mixin handlers called by
 * reflection, then reading what a newly rendered frame prints. It covers fish-spot boxes from
 * particles, block and block-entity outlines, and item-display outlines. It also covers the render
 * module's hide toggles, entity data events, the health bar and a highlight toggle's key. The host
 * boots once from the companion's init, and the two test overlays start then and are disabled
 * after all tests. Each test starts from its own snapshot of four features' settings, which is
 * written back after it.
 */
package world

import misc.MiscTest.Companion.joinQuietly
import app.color2.Color
import app.fabric.entity.EntityDataUpdateEvent
import app.modules.dungeon.DungeonModule
import app.render.block.color.OutlineRule
import app.state.property.delegate.observable.core.Setting
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import events.core.bus.dispatch.system.impl.registry.EventBus
import fishing.features.world.spots.FishSpotFeature
import host.TestHost
import ixsaFen.ClientPlayNetHandlerMixin
import lorrinia.core.event.world.block.change.BlockChangeEvent
import mod.client.feature.overlay.block.BlockScanOverlay
import mod.client.feature.overlay.rule.BlockRule
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2394
import net.minecraft.class_2398
import net.minecraft.class_2586
import net.minecraft.class_2675
import net.minecraft.class_2680
import net.minecraft.class_2744
import net.minecraft.class_1309
import net.minecraft.class_638
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import render.highlight.features.toggles.state.base.HighlightFeature
import outlines.client.feature.render.blockentity.handler.AbstractOutlineBlockEntity
import settings.fishing.spots.SpotConfig
import visual.feature.impl.player.render.overlay.healthbar.HealthBar
import talbeRia.SlADk1yPeRsik0VIySOK.SLAdKIYp3rsiK0v1YS0k.CalraVo.RenderModule

class WorldTest {
    /** A block-scan overlay as a feature of the program would be: diamond ore red, any other block green. */
    object Ores : BlockScanOverlay("ores") {
        /**
         * A block takes the colour of the first rule it matches. Diamond ore, which the empty id
         * also matches, is therefore red, and every other block the rules accept is green.
         */
        override val rules = listOf(rule("diamond_ore", 0xFF0000), rule("", 0x00FF00))

        private fun rule(id: String, color: Int) = object : BlockRule {
            // The empty id matches any block, since every name ends with it. The one block
            // excluded is the block the host's break command leaves behind, so that block is never
            // matched here.
            override fun matches(state: class_2680) = state.method_26204().let { it != class_2246.field_10124 && it.toString().endsWith(id) }
            override fun colorOf(state: class_2680) = Color(color)
        }
    }

    /** A block-entity outline: chests only. */
    object Chests : AbstractOutlineBlockEntity("chests") {
        override val rules = listOf(object : OutlineRule {
            // The name must equal minecraft:chest exactly, so the barrel in the block-entity test
            // gets no outline.
            override fun accepts(state: class_2680, blockEntity: class_2586) = state.method_26204().toString() == "minecraft:chest"
            override fun colorOf(state: class_2680, blockEntity: class_2586) = Color(0x0000FF)
        })
    }

    companion object {
        /**
         * A companion init runs once per class load, so the boot and the overlay starts happen a
         * single time, before the first test.
         */
        init {
            TestHost.boot()
            // The test's own overlays; the program's features are started by the boot.
            listOf(Ores, Chests).forEach { it.start() }
        }

        /** The test's overlays stop, so they outline nothing for later tests. */
        @AfterAll
        @JvmStatic
        fun stop() = listOf(Ores, Chests).forEach { it.setEnabled(false) }

        private val netHandler = object : ClientPlayNetHandlerMixin() {}

        /** Runs a mixin's handler as the mixin runs it at its injection point. */
        fun inject(target: Any?, type: Class<*>, name: String, vararg args: Any?) =
            type.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(target, *args)

        fun particle(type: class_2394, x: Double, y: Double, z: Double) =
            inject(netHandler, ClientPlayNetHandlerMixin::class.java, "onParticle", class_2675(type, x, y, z, 1f), CallbackInfo("onParticle", false))

        /**
         * Each call renders a new frame and keeps only the lines with that prefix, so two calls in
         * one assertion look at two frames.
         */
        fun drawn(prefix: String) = TestHost.run("render").filter { it.startsWith(prefix) }

        /**
         * Finds the setting by id among the feature's settings, and an unknown id throws
         * NoSuchElementException.
         */
        fun <V : Any> set(feature: app.feature.Feature, id: String, value: V) = (feature.settings.settings.first { it.id == id } as Setting<V>).setValueInternal(value)
    }

    /**
     * JUnit by default creates a new test instance for each test method, so every test records the
     * values it started with.
     */
    private val saved = listOf(SpotConfig, DungeonModule, HealthBar, RenderModule).flatMap { it.settings.settings }.associateWith { it.value }

    /** The features' settings go back to what they were before the test. */
    @AfterEach
    @Suppress("UNCHECKED_CAST")
    fun restore() = saved.forEach { (setting, value) -> (setting as Setting<Any>).setValueInternal(value) }

    @Test
    fun `a fish-spot particle draws a widened box for a second, only for its particle kinds and while the spots are on`() {
        joinQuietly("play")
        // At 10.5, 64, -3.5 the expected box spans 8.75 to 12.25 in x, -5.25 to -1.75 in z and
        // 64.25 to 65.25 in y. That is 1.75 either side of the particle, one block high, starting
        // a quarter above it.
        particle(class_2398.field_11247, 10.5, 64.0, -3.5)
        // A particle of this other kind would box from 28.75 and must draw nothing.
        particle(class_2398.field_11211, 30.5, 64.0, 30.5)
        assertEquals(listOf("box: 8.75 64.25 -5.25 12.25 65.25 -1.75 FF7B61FF"), drawn("box: 8.75").plus(drawn("box: 28.75")))
        SpotConfig.setEnabled(false)
        particle(class_2398.field_11239, 40.5, 64.0, 40.5)
        assertEquals(listOf<String>(), drawn("box: ").filter { it.startsWith("box: 8.75") || it.startsWith("box: 38.75") })
        SpotConfig.setEnabled(true)
        // 21 ticks is just over a second at 20 ticks a second, so by then the first box has
        // expired.
        TestHost.run("tick 21")
        assertEquals(listOf<String>(), drawn("box: 8.75"))
    }

    @Test
    fun `particles either side of zero keep the blocks they fall in`() {
        // Block coordinates are floored: -0.5 falls in block -1, not 0 as truncation would give,
        // while 0.5 falls in 0.
        particle(class_2398.field_11212, -0.5, -0.5, 0.5)
        particle(class_2398.field_11212, 0.5, 0.5, 0.5)
        assertTrue(FishSpotFeature.cache.asMap().keys.containsAll(listOf(class_2338(-1, -1, 0), class_2338(0, 0, 0))))
    }

    @Test
    fun `an item display showing a dungeon item is outlined while the dungeon module is on`() {
        joinQuietly("play"); TestHost.run("entity 5 item_display 2 70 -8 10271", "entity 6 item_display 4 70 -8 10290")
        // The box is one block wide, centred on x 2 and z -8, and runs from y 70 to 71.
        assertEquals(listOf("box: 1.5 70 -8.5 2.5 71 -7.5 FFFFAA00"), drawn("box: ").filter { it.endsWith("FFFFAA00") })
        DungeonModule.setEnabled(false)
        assertEquals(listOf<String>(), drawn("box: ").filter { it.endsWith("FFFFAA00") })
    }

    @Test
    fun `an item display whose dungeon item arrives after it loaded is outlined`() {
        joinQuietly("play"); TestHost.run("entity 5 item_display 2 70 -8")
        assertEquals(listOf<String>(), drawn("box: ").filter { it.endsWith("FFFFAA00") })
        // The item arrives as an entity data update after the load, and the outline must follow it
        // without a new load.
        TestHost.run("data 5 10271")
        assertEquals(listOf("box: 1.5 70 -8.5 2.5 71 -7.5 FFFFAA00"), drawn("box: ").filter { it.endsWith("FFFFAA00") })
    }

    @Test
    fun `a loaded chunk's blocks are outlined by the first rule they match, and forgotten on unload, change and world change`() {
        // Both blocks lie in chunk 0, -1. Shifting x 1 and 2 right by 4 gives 0, and shifting z -3
        // gives -1, so loading that chunk and ticking scans them.
        joinQuietly("play"); TestHost.run("block 1 10 -3 diamond_ore", "block 2 12 -3 stone", "chunk load 0 -1", "tick")
        val lines = drawn("line: ")
        // The 12 red lines are the 12 edges of the single diamond ore block.
        assertEquals(12, lines.count { it.endsWith("FFFF0000") })
        assertTrue("line: 1 10 -3 2 10 -3 FFFF0000" in lines && "line: 2 12 -3 3 12 -3 FF00FF00" in lines)
        val world = ClientAccess.world()!!
        // The stone turns into the block a break leaves, which no rule matches, so its green
        // outline must go.
        EventBus.post(BlockChangeEvent(world.chunk(0, -1), class_2338(2, 12, -3), null, class_2246.field_10124.method_9564(), false))
        assertEquals(listOf<String>(), drawn("line: ").filter { it.endsWith("FF00FF00") })
        TestHost.run("chunk unload 0 -1", "tick")
        assertEquals(listOf<String>(), drawn("line: ").filter { it.endsWith("FFFF0000") })
        TestHost.run("chunk load 0 -1", "tick"); joinQuietly("other")
        assertEquals(listOf<String>(), drawn("line: ").filter { it.endsWith("FFFF0000") })
    }

    @Test
    fun `an updated block entity is outlined by its rule one tick later`() {
        joinQuietly("play"); TestHost.run("block 4 64 4 chest", "block-entity 4 64 4", "block 6 64 4 barrel", "block-entity 6 64 4")
        assertEquals(listOf<String>(), drawn("line: ").filter { it.endsWith("FF0000FF") })
        // After two ticks only the chest's 12 edges are blue; the barrel matches no rule.
        TestHost.run("tick 2")
        val lines = drawn("line: ").filter { it.endsWith("FF0000FF") }
        assertEquals(12, lines.size)
        assertTrue("line: 4 64 4 5 64 4 FF0000FF" in lines)
        // The outlines belonged to the world left behind.
        joinQuietly("other")
        assertEquals(listOf<String>(), drawn("line: ").filter { it.endsWith("FF0000FF") })
    }

    @Test
    fun `the fire overlay is drawn while the player is on fire, unless the render module hides it`() {
        joinQuietly("play"); TestHost.run("fire on")
        assertEquals(listOf("overlay: fire"), drawn("overlay: "))
        set(RenderModule, "hide-fire", true)
        assertEquals(listOf<String>(), drawn("overlay: "))
        // Hide-fire acts only while the render module is enabled, so turning the module off shows
        // the overlay again.
        RenderModule.setEnabled(false)
        assertEquals(listOf("overlay: fire"), drawn("overlay: "))
    }

    @Test
    fun `a broken block adds its break particles, unless the render module hides them`() {
        // Each call places the stone again before breaking it, so the second call still has a
        // block to break.
        fun broken() = TestHost.run("block 1 64 2 stone", "break 1 64 2").filter { it.startsWith("break-particles: ") }
        joinQuietly("play")
        assertEquals(listOf("break-particles: 1 64 2 minecraft:stone"), broken())
        set(RenderModule, "hide-break-particles", true)
        assertEquals(listOf<String>(), broken())
    }

    @Test
    fun `an equipment update posts a data update for living entities only`() {
        joinQuietly("play"); TestHost.run("entity 8 living 0 64 0", "entity 9 item_display 0 64 0")
        val updated = mutableListOf<Any>()
        EventBus.on<EntityDataUpdateEvent> { updated += entity }
        // The handler's field_3699 is set by reflection to the host's world, where entities 8 and
        // 9 were added.
        ClientPlayNetHandlerMixin::class.java.getDeclaredField("field_3699").apply { isAccessible = true }.set(netHandler, ClientAccess.world() as class_638)
        // Id 10 has no entity and 9 is not living, so only entity 8 may be posted.
        listOf(8, 9, 10).forEach { inject(netHandler, ClientPlayNetHandlerMixin::class.java, "onEntityEquipmentUpdate", class_2744(it), CallbackInfo("update", false)) }
        assertEquals(listOf<Any>(ClientAccess.world()!!.method_8469(8)), updated)
    }

    @Test
    fun `the health bar above a player is filled by their health, lifted by its slider and hidden by its toggles`() {
        joinQuietly("play"); TestHost.run("entity 7 player 3 64 5")
        // The player's name label is drawn on each frame (the camera at the origin); the bar is drawn with it.
        fun draw() = TestHost.run("render").filter { it.startsWith("quad:") || it.startsWith("label:") }.map { it.split(" ") }
        assertEquals(listOf<List<String>>(), draw())
        set(HealthBar, "enabled", true)
        val full = draw()
        assertEquals(listOf("FF3CC83C"), full.filter { it[0] == "quad:" }.drop(1).map { it[7] })
        assertEquals(listOf("label:", "2.625", "66.621", "5", "20/20"), full.last().let { listOf(it[0], it[1], it[2], it[3], it[4]) })
        (ClientAccess.world()!!.method_8469(7) as class_1309).setHealth(10f)
        set(HealthBar, "offset", 1f)
        val half = draw()
        assertEquals("3", half[1][4])
        // An offset of 1 raises the first quad's third field by 0.4 compared with the full-health
        // frame, within 0.002.
        assertEquals(0.4, half[0][2].toDouble() - full[0][2].toDouble(), 0.002)
        set(HealthBar, "show-health", false)
        assertEquals(2, draw().size)
        set(HealthBar, "enabled", false)
        assertEquals(0, draw().size)
    }

    @Test
    fun `a highlight feature's toggle is saved under its id with the highlight prefix`() {
        val bold = object : HighlightFeature("bold") { override fun isEnabledValue() = enabled }
        assertEquals("highlight-bold", bold.branch.key)
        // Writing the branch directly changes what the feature reports, so the toggle and the
        // saved setting are one state.
        bold.branch.setValueInternal(false)
        assertFalse(bold.isEnabledValue())
    }
}
