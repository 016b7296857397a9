/*
 * Drives the alchemy module through a scripted test host. Commands such as joining, opening a
 * menu, ticking and rendering return output lines, which the assertions search. Helpers set
 * settings directly, switch widgets on and off through their layout setting, and feed potion
 * packets as network payloads. Each test's settings are restored after it runs, and the module's
 * potion map is emptied once all the tests are done.
 */
package alchemy

import app.state.property.delegate.observable.core.Setting
import host.GameHost
import host.TestHost
import host.TestHost.texts
import lookup.settings.delegate.SettingLookup.settingOf
import mod.alchemy.highlight.IngredientHighlight
import mod.client.feature.module.list.game.alchemy.AlchemyModule
import mod.client.feature.potion.timer.widget.render.PotionTimerWidget
import net.NetTest
import net.minecraft.class_2561
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import peldetec.client.render.playerlist.PlayerListHudTextEvent
import events.core.bus.dispatch.system.impl.registry.EventBus
import potions.network.packet.sync.timers.PotionData
import potions.network.packet.sync.timers.PotionEntry
import recipes.brewing.potion.model.PotionRecipe
import valuedata.core.setting.value.data.layout.model.ValueData
import zentetia.gui.widget.LayoutWidget
import kotlin.reflect.KProperty0

class AlchemyTest {
    companion object {
        /**
         * The host boots once, when the companion is first loaded, before any test can use it.
         */
        init {
            TestHost.boot()
        }

        /**
         * Writes through setValueInternal after casting the property's setting to its own value
         * type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : Any> set(property: KProperty0<V>, value: V) = (settingOf(property) as Setting<V>).setValueInternal(value)

        /**
         * Shows or hides a widget by writing a copy of its saved state with only isEnabled
         * changed.
         */
        fun widget(property: KProperty0<ValueData>, on: Boolean) = (settingOf(property) as LayoutWidget).run { updateValue(value.copy(isEnabled = on)) }

        /**
         * Keys the entries by id and delivers them to the host as one network payload.
         */
        fun potions(vararg entries: PotionEntry) = TestHost.run(NetTest.payload(PotionData(entries.associateBy { it.id })))


        /** The module's potions as the server gave them (the module holds them privately). */
        val potionStates get() = AlchemyModule::class.java.getDeclaredField("potionStates").apply { isAccessible = true }.get(null) as MutableMap<*, *>

        /** The potions that the tests started end, so no later test sees them in the tab list. */
        @AfterAll
        @JvmStatic
        fun clear() = potionStates.clear()

        /**
         * Lore lines joined by "|": a name, a header, two timed steps, a brewing time, an empty
         * line and a level.
         */
        val lore = "Зелье силы|§7Рецепт:|Ингредиенты:|10с: Добавить Красный гриб x2|3с: Добавить Сахар|Время варки: 20с||Ваш уровень мастерства: 3"

        /**
         * Opens the menu, puts a potion with this lore in slot 0, clicks at 165, 47 with button 1,
         * then closes the screen.
         */
        fun pin() = TestHost.run("join play", "screen §8\uB109 Алхимия", "slot 0 potion $lore", "click 165 47 1", "close")
    }

    /**
     * JUnit 5 makes a new instance for each test, so this snapshot holds the settings as they were
     * before each one.
     */
    private val saved = AlchemyModule.settings.entries.flatMap { it.settings }.associateWith { it.value }

    /** The module's settings go back to what they were before the test (its widgets hidden again). */
    @AfterEach
    @Suppress("UNCHECKED_CAST")
    fun restore() = saved.forEach { (setting, value) -> (setting as Setting<Any>).setValueInternal(value) }

    @Test
    fun `a right-click on a recipe in the alchemy menu pins its ingredients in the recipe widget`() {
        widget(AlchemyModule::recipeWidget, true)
        pin()
        // The pinned title gains the §a prefix and a colon, while the steps appear as the lore
        // gives them.
        assertTrue(texts().containsAll(listOf("§aЗелье силы:", "Ингредиенты:", "10с: Добавить Красный гриб x2", "3с: Добавить Сахар")))
    }

    @Test
    fun `a boss bar's brewing time at a pinned step raises the red alert and its sound`() {
        widget(AlchemyModule::recipeWidget, true)
        pin()
        set(AlchemyModule::soundAlert, true)
        // Of the pinned steps at 10 s and 3 s, a boss bar showing 3 s matches the sugar step.
        val out = TestHost.run("bossbar §eВремя: 3с", "tick 10", "render")
        assertEquals(5, out.count { it == "sound: minecraft:entity.experience_orb.pickup" })
        // The alert line carries the x1 that recipe parsing adds to a step with no count.
        assertTrue(out.any { it.startsWith("text: ") && it.endsWith(" §cДобавить Сахар x1") })
        // A boss bar with no time, followed by ten ticks, leaves no line in red.
        assertTrue(texts("bossbar", "tick 10").none { it.startsWith("§c") })
    }

    @Test
    fun `a potion timers packet starts the timers, and an ended one is told by a notification and a chat line`() {
        widget(AlchemyModule::timerWidget, true)
        TestHost.run("join play")
        // Potion 1 lasts 60 000 ms and potion 2 lasts only 1 ms, so after the 5 ms sleep potion 2
        // has ended by the time the timers are reset.
        potions(PotionEntry(1, 75, 60_000), PotionEntry(2, 50, 1))
        Thread.sleep(5)
        // What the module's 10-second task runs.
        AlchemyModule.resetPotions()
        PotionTimerWidget.refresh()
        val out = GameHost.drain() + TestHost.run("render")
        // Just under 60 s left shows as 0:59, which the prefix 0:5 matches, and the ended potion
        // no longer appears in the widget.
        assertTrue(out.any { it.contains(" §cЗелье силы (75%) §f0:5") } && out.none { it.contains("Зелье скорости (50%) §f") })
        assertTrue(out.any { it.endsWith(" Зелье закончилось") } && out.any { it.startsWith("chat-hud: ") && it.endsWith("§bЗелье скорости (50%)§c закончилось") })
        TestHost.run("tick 61")
    }

    @Test
    fun `the tab list's footer lists the active effects with their time left`() {
        potions(PotionEntry(3, 60, 125_000))
        val footer = EventBus.post(PlayerListHudTextEvent(class_2561.method_30163("Сервер"))).text.string
        // Just under 125 000 ms left shows as 2:04, which the prefix 2:0 covers.
        assertTrue(footer.startsWith("Сервер\n§e§lАктивные эффекты §r§6(") && footer.contains("\n§aЗелье удачи (60%) §f2:0"))
    }

    @Test
    fun `happy villager particles are outlined where they appear while the ingredient highlight is on`() {
        IngredientHighlight.setting.setValueInternal(true)
        // A particle at 10.5, 64, -3.5 gets a box 1.5 wide centred on its x and z, running from
        // 64.6 to 66.1 in height, in the tertiary colour 0x7B61FF.
        val box = TestHost.run("join play", "particle happy_villager 10.5 64 -3.5", "render").filter { it.startsWith("box: 9.75") }
        assertEquals(listOf("box: 9.75 64.6 -4.25 11.25 66.1 -2.75 FF7B61FF"), box)
        IngredientHighlight.setting.setValueInternal(false)
        // With the highlight off, a second particle gets no box.
        assertEquals(listOf<String>(), TestHost.run("particle happy_villager 20.5 64 20.5", "render").filter { it.startsWith("box: 19") })
    }

    @Test
    fun `rules - an unknown potion id breaks the potion list, recipe lore gives steps by second, times show hours only when due`() {
        potions(PotionEntry(99, 10, 60_000))
        // Id 99 matches no potion, so listing the active potions throws; the entry is then removed
        // so later tests do not see it.
        assertThrows<NullPointerException> { AlchemyModule.activePotions().toList() }
        potionStates.remove(99)

        val recipe = PotionRecipe(lore.split("|"))
        // Lore steps become a map keyed by second, and a step with no count gains x1.
        assertEquals(mapOf(10 to "Добавить Красный гриб x2", 3 to "Добавить Сахар x1"), recipe.labelsBySecond)
        assertEquals("Добавить Красный гриб x2", recipe.findLabel(1.0, 9.0))
        assertNull(recipe.findLabel(1.0, 10.5))

        val now = System.currentTimeMillis()
        // 3 725 500 ms ahead is 1 h 2 min 5.5 s, shown as 1:02:05 with the half second dropped,
        // while a time already past shows as 0:00.
        assertEquals(listOf("1:02:05", "0:00"), listOf(AlchemyModule.formatTime(now + 3_725_500), AlchemyModule.formatTime(now - 5_000)))
    }
}
