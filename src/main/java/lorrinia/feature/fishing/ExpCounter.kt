/*
 * Sums a number read from item lore across the open container screen and the player's inventory,
 * and shows that total on screen. A task repeating every two ticks stores collectExp's result in
 * exp. Both the counter widget and the on-screen text read that shared field. The text is attached
 * only to screens that pass isFishingScreen.
 */
package lorrinia.feature.fishing

import app.feature.Feature
import hud.elements.text.text
import mod.client.render.node.widget.Alignment
import hud.elements.text.TextElement
import mod.client.render.node.style.style
import app.timing.tasks.scheduling.scheduleEvery
import lorrinia.screen.ScreenContext
import app.settings.menu.SettingsMenu
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as BooleanValue
import zentetia.gui.widget.LayoutWidget as WidgetSetting
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess.Companion as Client
import mod.common.util.item.stack.loreLines as lore
import ui.math.vec3
import timing.ui.units.duration as ticks
import lorrinia.widget.CounterWidget
import net.minecraft.class_1723
import net.minecraft.class_1799
import net.minecraft.class_437
import net.minecraft.class_465
import kotlin.math.max

/**
 * Показывает опыт рыбы в инвентаре
 */

object ExpCounter : Feature("Счетчик опыта", "fishing-value") {

    /**
     * The whole trimmed lore line must match, and group 1 accepts only digits, so signs and
     * separators fail.
     */
    private val expRegex = Regex("^Опыт питомца: (\\d+)$")

    private var exp = 0

    private val showExp by BooleanValue(true)

    private val expWidget by WidgetSetting(CounterWidget("Опыт рыбы", ::exp), "Опыт рыбы")

    /**
     * Stacks with no match add nothing, so an empty collection or one with no matches gives 0.
     */
    fun sumFishingExp(items: Collection<class_1799>, regex: Regex) =
        items.mapNotNull { stack ->
            val text = stack.lore().getOrNull(2)?.string ?: return@mapNotNull null
            val match = regex.find(text.trim()) ?: return@mapNotNull null
            // The parsed value is multiplied by the stack's method_7947 value, so 15 with 4 gives
            // 60. Digit strings too large for Int are dropped by toIntOrNull.
            match.groupValues.getOrNull(1)?.toIntOrNull()?.times(stack.method_7947())
        }.sum().takeIf { it > 0 } ?: 0

    // Larger of the open container's total and the player inventory's total
    fun collectExp(regex: Regex): Int {
        // When no screen of this type is open, screenExp falls back to 0.
        val screenExp = (Client.currentScreen() as? class_465<*>)?.method_17577()?.method_7602()
            ?.let { sumFishingExp(it, regex) } ?: 0
        val inventoryExp = Client.player()?.method_31548()?.field_7547
            ?.let { sumFishingExp(it, regex) } ?: 0
        return max(screenExp, inventoryExp)
    }

    override fun initialize() {
        // This runs whether or not a screen is open.
        scheduleEvery(ticks(2), ticks(2)) { exp = collectExp(expRegex) }

        ScreenContext.subscribe(::isFishingScreen, ::subscribeTick)
    }

    override fun SettingsMenu.provideSetting() {
        widget(::expWidget)
        addSettingGroup("Опыт в инвентаре", "Показывать суммарный опыт рыбы в инвентаре", ::showExp)
    }

    /**
     * showExp is read when a screen is checked, so turning it off does not remove text already
     * added.
     */
    private fun isFishingScreen(screen: class_437) = screen is class_465<*> && showExp && screen.method_17577() is class_1723

    private fun subscribeTick(context: ScreenContext) = context.add(text { textTick(this) })

    private fun textTick(text: TextElement) {
        text.setAlign(Alignment.align())
        text.setOrigin(Alignment.origin())
        text.setRotation(vec3(90.0))
        style(text) {
            tick {
                setText("Опыт рыбы: §6$exp")
            }
        }
    }
}
