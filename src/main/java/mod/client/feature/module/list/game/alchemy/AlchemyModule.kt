/*
 * Runs the alchemy features of a client module: pinning a brewing recipe from a container screen,
 * alerting while a brew is running, and tracking potion effect timers. load wires everything once:
 * a network handler fills potionStates from PotionData packets, a 10-second task expires entries
 * and sends notices, a tab-list event appends the active list, and screen and tick callbacks
 * handle recipe clicks and brewing alerts. A right click in a matching screen stores
 * brewingRecipe, which onClientTick then checks against a time parsed from the boss bar.
 * potionStates is the state shared by activePotions, resetPotions and the tab text.
 */
package mod.client.feature.module.list.game.alchemy

import effects.alchemy.AlchemyAbility
import effects.alchemy.AlchemyPotion
import mod.alchemy.highlight.IngredientHighlight
import recipes.brewing.potion.model.PotionRecipe as BrewingRecipe
import events.core.bus.dispatch.system.impl.registry.EventBus
import app.feature.Module
import potiondata.potion.state.model.record.data.value.PotionState
import mod.client.feature.potion.timer.widget.render.PotionTimerWidget
import core.api.access.minecraft.wrapper.bridge.instance.GameClient
import mod.client.render.node.widget.Alignment as Anchors
import mod.client.render.node.widget.text
import ru.lorrinia.client.render.hud.widget.notification.Notifications
import mod.client.setting.value.type.range.selector.rangeSetting
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as BooleanSetting
import peldetec.client.render.playerlist.PlayerListHudTextEvent as TabListEvent
import client.network.payload.ClientNetworking as ProtocolBridge
import potions.network.packet.sync.timers.PotionData
import app.settings.menu.SettingsMenu as SettingsGroup
import zentetia.gui.widget.LayoutWidget as WidgetSetting
import mod.util.game.chat.message.sendChat
import mod.common.util.item.stack.loreLines as lore
import ui.math.vec3
import app.timing.tasks.scheduling.scheduleEvery
import mod.util.text.format.stripColors
import kotlin.time.Duration.Companion.seconds
import mod.widget.recipe.RecipeWidget
import overlay.client.hud.screen.handler.OverlayHandler
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents
import net.minecraft.class_310
import net.minecraft.class_3417
import net.minecraft.class_437
import net.minecraft.class_465
import net.minecraft.class_476

object AlchemyModule : Module("Алхимия", "alchemy") {

    // =========================
    // Runtime state
    // =========================
    private val TITLE_MARK = "\ub109"

    private val timeRegex = Regex("Время: ([.\\d]+)с")

    /**
     * Counts every client tick so the boss bar is only scanned on multiples of 10.
     */
    private var lastTick = 0

    // potion id -> active effect state
    private val potionStates = mutableMapOf<Int, PotionState>()

    // recipe pinned from the brewing menu
    private var brewingRecipe: BrewingRecipe? = null

    // =========================
    // Recipe widget / alerts
    // =========================
    val recipeWidget by WidgetSetting(RecipeWidget, "Рецепт зелья")

    /**
     * Hidden until onClientTick finds a label to show; centered on screen, scaled 3.5 times and
     * shifted 100 on y.
     */
    private val alertText = text {
        visible = false
        align = Anchors.center
        pivot = Anchors.center
        scale = vec3(3.5, 3.5, 3.5)
        offset.y += 100
    }

    /**
     * Milliseconds from 100 to 2000 in steps of 100, default 1000; divided by 1000 before it
     * reaches findLabel, so the default becomes 1.0.
     */
    val brewingAlertDelay by rangeSetting(1000, 100..2000 step 100)

    /**
     * When on, the alert sound is played five times on each check that shows a label, so it
     * repeats every 10 ticks while the label stays.
     */
    val soundAlert by BooleanSetting(false)

    // =========================
    // Potion timers
    // =========================
    val timerWidget by WidgetSetting(PotionTimerWidget, "Таймер зелий")

    /**
     * Checked by resetPotions before sending an expiry notification.
     */
    val potionNotify by BooleanSetting(true)

    /**
     * Checked by resetPotions before posting the expiry text to chat.
     */
    val potionMessage by BooleanSetting(true)

    /**
     * Gates renderTimerText.
     */
    val potionsInTab by BooleanSetting(true)

    /**
     * Registers all handlers; calling it again would register the packet handler, scheduled task
     * and callbacks a second time.
     */
    override fun load() {
        // Receive potion effect timings and amplifiers from server
        val connection = ProtocolBridge.client
        val channel = connection.registry.lookupOrRegisterChannel(PotionData::class.java)
        // Packets that arrive while the module is inactive are dropped, not queued.
        connection.registerHandler(PotionData::class, channel) { potionData: PotionData -> if (isActive()) potionsDataChanged(potionData) }

        // Drop expired timers periodically
        scheduleEvery(period = 10.seconds) {
            // Runs even when the module is inactive, so expired entries are still cleared and
            // announced.
            resetPotions()
            PotionTimerWidget.refresh()
        }

        OverlayHandler.register(alertText)
        AlchemyAbility.start()

        // Active potions in the tab list
        EventBus.register(TabListEvent::class, 0, false) { renderTimerText(this) }

        // Register screen init and tick callbacks
        ScreenEvents.AFTER_INIT.register(::afterScreenInit)
        ClientTickEvents.END_CLIENT_TICK.register(::onClientTick)
    }

    /**
     * Builds two groups: alchemy options for ingredient highlighting, the recipe widget and
     * brewing alerts, and potion options for the timer widget and expiry notices.
     */
    override fun SettingsGroup.provideSetting() {
        group("alchemy", "Алхимия") {
            addElementGroup(
                "Подсветка ингредиентов",
                "Подсвечивать ингредиенты на /warp alchemy",
                IngredientHighlight.setting
            )
            widget(::recipeWidget)
            addProperties(
                "Задержка оповещения",
                "Задержка перед оповещением при варке по закреп. рецепту (мс.)",
                ::brewingAlertDelay
            )
            addProperties(
                "Звуковое оповещение",
                "Воспроизводить звук при варке зелья",
                ::soundAlert
            )
        }
        group("potion", "Зелья") {
            widget(::timerWidget)
            PotionTimerWidget.appendSettings(this)
            addProperties(
                "Уведомление",
                "Уведомление об окончании действия зелья",
                ::potionNotify
            )
            addProperties(
                "Сообщение",
                "Сообщение в чат об окончании действия зелья",
                ::potionMessage
            )
            addProperties(
                "Показывать в табе",
                "Отображение сведений об активных зельях в табе",
                ::potionsInTab
            )
        }
    }

    // =========================
    // Alchemy GUI helpers
    // =========================
    private fun afterScreenInit(client: class_310, screen: class_437, scaledWidth: Int, scaledHeight: Int) {
        // Only class_476 screens can carry the recipe lore this module reads.
        if (screen !is class_476) return

        // Colour codes are stripped first so the marker is found even inside a styled title.
        val title = stripColors(screen.method_25440().string)
        if (!title.contains(TITLE_MARK)) return

        // The click hook is per screen instance, so it is added on every init of a matching
        // screen.
        ScreenMouseEvents.allowMouseClick(screen).register { _, mouseX, mouseY, button ->
            onMouseClick(screen, mouseX, mouseY, button)
        }
    }

    /**
     * Returning false cancels the click; every path that doesn't pin a recipe returns true and
     * lets it through.
     */
    private fun onMouseClick(screen: class_437, mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Right click on an item with a recipe pins its ingredients
        if (isActive() && recipeWidget.isEnabled && button == 1) {
            val handledScreen = screen as class_465<*>
            // No slot under the cursor leaves the click unhandled.
            val slot = handledScreen.field_2787 ?: return true

            val stack = slot.method_7677()
            if (stack.method_7960()) return true

            // Lore is compared as plain strings, so both "Рецепт" searches below need that exact
            // word.
            val lore = stack.lore().map { it.string }

            if (!lore.any { it.contains("Рецепт") }) return true

            // For lore ["info", "Рецепт:", "A", "B", "C", "", "Ваш уровень мастерства: 5"] this
            // keeps the slice from "Рецепт:" through the mastery line. With no mastery line,
            // dropLastWhile empties the list.
            val recipe = lore
                .dropWhile { !it.contains("Рецепт") }
                .dropLastWhile { !it.contains("Ваш уровень мастерства") }
            // remove first (header) and last 2 lines (footer)
            val ingredients = recipe.drop(1).dropLast(2)

            // The item name is shown in green above the ingredient lines.
            RecipeWidget.show(listOf("§a${stack.method_7964().string}:", *ingredients.toTypedArray()))

            // Pin the recipe for brewing alerts
            brewingRecipe = BrewingRecipe(ingredients.drop(1).dropLast(1))
            return false
        }

        return true
    }

    /**
     * Runs every tick but does real work only every tenth; the alert is set or cleared on each
     * tenth tick.
     */
    private fun onClientTick(client: class_310) {
        lastTick++

        if (lastTick % 10 != 0) return

        // Brewing time is read from the boss bar
        val seconds = GameClient.client
            ?.field_1705
            ?.method_1740()
            ?.field_2060
            ?.values
            ?.map { stripColors(it.method_5414().string).trim() }
            ?.filter { it.isNotEmpty() }
            ?.firstNotNullOfOrNull { timeRegex.find(it)?.groupValues?.getOrNull(1)?.toDoubleOrNull() }
            ?: run {
                // No boss bar with a parseable time hides the alert and ends the tick.
                alertText.visible = false
                return
            }

        // Nothing is shown when no recipe is pinned or the module is inactive.
        brewingRecipe?.takeIf { isActive() }?.findLabel(brewingAlertDelay / 1000.0, seconds)
            ?.run {
                alertText.visible = true
                // The label from findLabel is drawn in red.
                alertText.lines = listOf("§c$this")

                if (soundAlert) repeat(5) {
                    GameClient.player?.method_5783(class_3417.field_14627, 1.0f, 1.0f)
                }

                return
            }
        alertText.visible = false
    }

    // =========================
    // Potion state processing
    // =========================
    fun resetPotions() {
        // mapKeys builds a new map, so removing from potionStates inside this loop leaves the
        // iteration unaffected.
        activePotions().forEach { (ability, state) ->
            val name = ability.name
            val (percent, endTime) = state.quality to state.endTime
            // A state counts as expired only once its end time is strictly in the past.
            if (endTime - System.currentTimeMillis() < 0) {
                if (potionNotify) {
                    Notifications.sendMessage(
                        "Зелье закончилось",
                        "$name ($percent%)§c закончилось"
                    )
                }
                if (potionMessage) {
                    "$name ($percent%)§c закончилось".sendChat()
                }
                // Removes by ability.id, the id on the mapped ability rather than the original map
                // key.
                potionStates.remove(ability.id)
            }
        }
    }

    private fun renderTimerText(event: TabListEvent) {
        if (!potionsInTab) return

        // Sorted soonest-ending first, so the tab list shows the shortest timers at the top.
        val potions = activePotions().toList()
        if (potions.isEmpty()) return

        val originalText = event.text

        // The block opens with a blank line and a header giving the count, then one line per
        // potion with its name, percent and remaining time in white, and a trailing newline.
        val text = buildString {
            appendLine()
            append("§e§lАктивные эффекты §r§6(${potions.size})")
            potions.forEach { (ability, state) ->
                val time = formatTime(state.endTime)
                val percent = state.quality
                append("\n")
                append("${ability.name} (${percent}%)")
                append(" ")
                append("§f")
                append(time)
            }
            append('\n')
        }

        // Written back to the event so the tab list shows the original text followed by this
        // block.
        event.text = originalText.method_27661().method_27693(text)
    }

    /**
     * millis is an absolute end time, not a duration. 3725000 ms left gives 3725 s, shown as
     * "1:02:05"; 65000 ms gives "1:05". Past end times clamp to "0:00".
     */
    fun formatTime(millis: Long): String {
        val seconds = (millis - System.currentTimeMillis()).coerceAtLeast(0L) / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        return if (hours > 0L) {
            "%d:%02d:%02d".format(hours, minutes, secs)
        } else {
            "%d:%02d".format(minutes, secs)
        }
    }

    private fun potionsDataChanged(potionData: PotionData) {
        // Entries with zero duration or amplifier are skipped, not removed, so an existing state
        // for that id stays until it expires.
        val effects = potionData.data
            .filterValues { it.duration > 0 && it.amplifier > 0 }

        // Merging with += replaces the state of any id already present, restarting its end time
        // from now plus the new duration.
        potionStates += effects.mapValues { (_, value) ->
            PotionState(
                value.amplifier,
                System.currentTimeMillis() + value.duration
            )
        }
    }

    /**
     * Every id in potionStates must exist in AlchemyPotion.lookup or this throws; two ids mapping
     * to one ability keep the later entry. Results are ordered soonest-ending first.
     */
    fun activePotions() = potionStates
        .mapKeys { (k, _) -> AlchemyPotion.lookup[k]!! }
        .asSequence()
        .sortedBy { it.value.endTime }
}
