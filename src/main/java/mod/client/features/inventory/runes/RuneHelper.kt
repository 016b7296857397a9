/*
 * Adds helpers to container screens whose method_25440 text contains runeMarker. A repeating task
 * reads rune-set statistics from the lore of fixed menu slots and finds the in-use set among the
 * hotbar slots. Two text overlays redraw those results on every tick, and key releases step
 * through or pick a hotbar set by clicking its slot. The task and the overlays share state only
 * through the statistics and currentSet fields: the task overwrites them and the overlays read
 * them. RuneSettings is checked when a screen is matched and again on each key release or task
 * run.
 */
package mod.client.features.inventory.runes

import mod.util.text.format.stripFormatting
import clock.intervals.units.ticks
import mod.client.render.node.widget.text
import keybindings.core.api.impl.base.common.KeyBindings
import app.model.rune.RuneSet
import overlay.client.gui.screen.root.hook.listener.ScreenListener as EventRegistry
import core.api.access.minecraft.wrapper.bridge.instance.GameAccess
import ui.math.vec3
import mod.common.util.item.stack.loreLines as lore
import mod.client.render.node.style.style
import preferences.options.categories.toggles.runic.section.RuneSettings
import app.timing.tasks.scheduling.schedule
import stats.parsing.attributes.summary.aggregation.entries.rune.RuneStat
import api.scheduling.shared.core.task.model.types.Task
import themes.ui.style.color.scheme.accent.current.Theme
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper

import unnamed.Marker

import org.lwjgl.glfw.GLFW

import net.minecraft.class_1713
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_304
import net.minecraft.class_437
import net.minecraft.class_465

object RuneHelper {
    // Slots whose items carry the set statistics in their lore
    @JvmField
    val menuSlots = listOf(11, 13, 15, 27, 35)

    // Slots holding the selectable rune sets
    @JvmField
    val hotbarSlots = listOf(0, 1, 3, 4, 5, 6, 8)

    /**
     * The first group is greedy, so "A: B: C" splits into key "A: B" and value "C". A line without
     * ": " yields no pair.
     */
    @JvmField
    val summaryRegex = Regex("(.*): (.*)")

    /**
     * This map is replaced whole by updateStatistics, and its order follows descending sortValue
     * because associateBy keeps the order of the sorted list. It stays empty until some line
     * matches a stat type, and the overlay shows its no-data text while it is empty.
     */
    @JvmField
    var statistics: Map<String, RuneStat> = emptyMap()

    /**
     * index is a position in hotbarSlots, not a slot id. This starting value has a blank name, so
     * the overlay shows its undetermined text, and its index 0 makes selectSlot(0) return early
     * until a set is found.
     */
    @JvmField
    var currentSet = RuneSet(0, "", emptyList())

    /**
     * The keys bound now to left, right, then one swap key per hotbar slot (by default A, D and
     * 1 through 7), so a rebound key counts.
     */
    val handledKeys: List<Int>
        get() = (listOf(leftKey, rightKey) + runeSwapKeys).map { KeyBindingHelper.getBoundKeyOf(it).method_1444() }

    @JvmField
    val leftKey: class_304 = KeyBindings.create("rune-left", GLFW.GLFW_KEY_A)

    @JvmField
    val rightKey: class_304 = KeyBindings.create("rune-right", GLFW.GLFW_KEY_D)

    /**
     * The names run from rune-swap-1 to rune-swap-7, and the default keys count up from GLFW_KEY_1
     * because GLFW digit codes are consecutive. Having one key per hotbar slot keeps handledKeys
     * indexes 2 to 8 in step with hotbarSlots.
     */
    @JvmField
    val runeSwapKeys: List<class_304> = (1..hotbarSlots.size).map {
        KeyBindings.create("rune-swap-$it", GLFW.GLFW_KEY_1 + (it - 1))
    }

    const val runeMarker = "\ue962"

    /**
     * Registers four screen subscriptions once, on first use of the object. All of them share the
     * runeMarker title test and differ only in the setting they require and what they add.
     */
    init {
        EventRegistry.subscribe({
            it is class_465<*> &&
                (it.method_25440()?.string ?: "").contains(runeMarker) &&
                (RuneSettings.showStats || RuneSettings.showActiveSet)
        }) {
            // The returned task is not kept, because it stops itself once this screen is no longer
            // open.
            startUpdates(screen)
        }

        EventRegistry.subscribe({
            it is class_465<*> &&
                (it.method_25440()?.string ?: "").contains(runeMarker) &&
                RuneSettings.hotkeys
        }) {
            style {
                keyRelease {
                    // Rechecked here because the setting can change while the screen stays open.
                    if (!RuneSettings.hotkeys) {
                        return@keyRelease
                    }

                    val code = it.keyCode
                    // handledKeys is rebuilt from the current bindings on every access, so a
                    // rebinding counts without reopening the screen.
                    if (code !in handledKeys) {
                        return@keyRelease
                    }

                    // Reaching here means code is one of handledKeys. Swap keys map to zero-based
                    // slot indexes, e.g. the third swap key selects index 2.
                    when (code) {
                        // If two actions share a key, the first branch in this order wins.
                        handledKeys[0] -> moveRuneSlot(-1)
                        handledKeys[1] -> moveRuneSlot(1)
                        else -> {
                            val start = 2
                            val end = start + hotbarSlots.size - 1

                            // For example, the seventh swap key sits at index 8, the end of 2..8,
                            // which gives selectSlot(6) and hotbar slot 8.
                            if (handledKeys.indexOf(code) in start..end) {
                                selectSlot(handledKeys.indexOf(code) - start)
                            }
                        }
                    }
                }
            }
        }

        EventRegistry.subscribe({
            it is class_465<*> &&
                (it.method_25440()?.string ?: "").contains(runeMarker) &&
                RuneSettings.showStats
        }) {
            // The text is rebuilt every tick from whatever statistics map the update task last
            // stored, and trimEnd drops the newline after the last entry.
            add(text {
                color = Theme.titleColor
                textColor = Theme.activeColor
                align = vec3(0.5, 0.5); anchor = vec3(0.0, 0.5); position = vec3(90.0)
                style {
                    tick {
                        val current = statistics
                        text = buildString {
                            append("§eСтатистика сета\n")
                            if (current.isEmpty()) {
                                append("§7Нет данных")
                            } else {
                                current.forEach { (key, value) ->
                                    append("§7$key: ${value.summary}\n")
                                }
                            }
                        }.trimEnd()
                    }
                }
            })
        }

        EventRegistry.subscribe({
            it is class_465<*> &&
                (it.method_25440()?.string ?: "").contains(runeMarker) &&
                RuneSettings.showActiveSet
        }) {
            // Follows the same pattern as the statistics overlay, but it is anchored on the
            // opposite side and shows currentSet's name and lines.
            add(text {
                color = Theme.titleColor
                textColor = Theme.inactiveColor
                align = vec3(0.5, 0.5); anchor = vec3(1.0, 0.5); position = vec3(-90.0)
                style {
                    tick {
                        val set = currentSet
                        text = buildString {
                            append("§bАктивный сет\n")
                            if (set.name.isBlank()) {
                                append("§7Не определён")
                            } else {
                                append("${set.name}\n")

                                set.lines.forEach { line ->
                                    append(" - $line\n")
                                }
                            }
                        }.trimEnd()
                    }
                }
            })
        }
    }

    @Marker
    fun updateStatistics() {
        // Pairs from all menu slots are grouped by key, so the same key found in several items
        // merges into one stat.
        val grouped = findRuneLines().groupBy(
            keySelector = { it.first },
            valueTransform = { it.second }
        )

        val values = grouped.mapNotNull { (name, summaries) ->
            var stat: RuneStat? = null
            for (line in summaries) {
                // Each line is tested against the types in entries order, and the first type whose
                // regex matches is used.
                val found = RuneStat.Type.entries.firstNotNullOfOrNull { type ->
                    type.regex.find(line)?.let { type to it }
                }
                if (found != null) {
                    val (type, match) = found
                    // The stat takes the type of the first matching line. Later lines for the same
                    // key are processed into it with their own type.
                    if (stat == null) {
                        stat = RuneStat(name, type)
                    }
                    type.process(stat, match)
                }
            }
            // This is null when no line matched any type, which drops that key from the result.
            stat
        }.sortedByDescending { it.sortValue }

        statistics = values.associateBy { it.key }
    }

    @Marker
    fun findRuneLines(): List<Pair<String, String>> {
        // Skips slots that are missing or whose item is not class_1802.field_8407. With no player,
        // every slot is skipped and the result is empty.
        val sources = menuSlots.mapNotNull {
            val stack = GameAccess.player?.field_7512?.method_7611(
                it
            )?.method_7677() ?: return@mapNotNull null
            if (stack.method_7909() != class_1802.field_8407) return@mapNotNull null

            stack
        }

        return sources.flatMap { stack ->
            readRuneLines(stack)
        }
    }

    @Marker
    fun clickSlot(
        slotIndex: Int,
    ) {
        // Returns without clicking if the client, player or open handler is absent. The click
        // targets the open handler's field_7763 with button 0.
        val client = GameAccess.client ?: return
        val player = GameAccess.player ?: return
        val handler = player.field_7512 ?: return
        client.field_1761?.method_2906(
            handler.field_7763,
            slotIndex,
            0,
            class_1713.field_7790,
            client.field_1724
        )
    }

    @Marker
    fun selectRuneSet() {
        // When no set is in use, the previous currentSet stays in place.
        val found = findActiveSet() ?: return
        currentSet = found
    }

    @Marker
    fun moveRuneSlot(
        offset: Int
    ) {
        if (!RuneSettings.hotkeys) {
            return
        }

        val size = hotbarSlots.size
        // For example, with 7 sets, moving from 0 by -1 gives (0-1+7)%7 = 6 and wraps to the last
        // set, and moving from 6 by +1 gives 0.
        val current = currentSet.index.takeIf { it in 0..size } ?: 0
        selectSlot((current + offset + size) % size)
    }

    @Marker
    fun selectSlot(
        index: Int
    ) {
        if (!RuneSettings.hotkeys) {
            return
        }

        if (index !in hotbarSlots.indices) {
            return
        }
        // Skips a click on the set already recorded as active.
        if (index == currentSet.index) {
            return
        }

        val player = GameAccess.player ?: return
        val handler = player.field_7512 ?: return
        val slotId = hotbarSlots[index]
        val stack = handler.method_7611(slotId)?.method_7677() ?: return
        val name = stack.lore().firstOrNull()?.string?.stripFormatting()

        // A slot is clicked only when its first stripped lore line contains this text. Any other
        // first line, or no lore at all, leaves it unclicked.
        if (name?.contains("Нажмите, чтобы использовать") != true) {
            return
        }

        clickSlot(slotId)
    }

    // Parses "key: value" lines between the first and the last "-----" separator of the lore
    @Marker
    fun readRuneLines(stack: class_1799): List<Pair<String, String>> {
        // For example, lore [title, -----, A: 1, B: 2, -----, footer] is cut to the part between
        // the separators, and the regex then keeps A to 1 and B to 2. Lore with no separator
        // becomes empty.
        return stack.lore()
            .map { it.string }
            .map { it.stripFormatting() }
            .dropLastWhile { !it.contains("-----") }
            .dropWhile { !it.contains("-----") }
            .mapNotNull {
                val match = summaryRegex.find(it) ?: return@mapNotNull null
                match.groupValues[1] to match.groupValues[2]
            }
    }

    @Marker
    fun findActiveSet(): RuneSet? {
        val player = GameAccess.player ?: return null
        val handler = player.field_7512 ?: return null

        // Returns the first hotbar slot, in hotbarSlots order, whose first stripped lore line
        // equals the status text exactly.
        hotbarSlots.forEachIndexed { index, slotId ->
            val stack = handler.method_7611(slotId)?.method_7677() ?: return@forEachIndexed
            val status = stack.lore().getOrNull(0)?.string?.stripFormatting()
            if (status == "Используется") {
                // The lines drop the first two lore lines and the last one, and keep their
                // formatting. With five lore lines only the third and fourth remain, and fewer
                // than four lines give an empty list.
                return RuneSet(
                    index,
                    stack.method_7964().string,
                    stack.lore().map { it.string }.drop(2).dropLast(1),
                )
            }
        }
        return null
    }

    @Marker
    fun startUpdates(screen: class_437): Task {
        // Runs every 2 ticks until its screen is no longer the open one. Settings are checked on
        // each run, so toggling them takes effect without reopening the screen.
        return schedule(ticks(2), ticks(2)) {
            // The check uses identity against the screen this task was started for, so any other
            // open screen, or none, ends the task.
            if (GameAccess.client.field_1755 !== screen) return@schedule terminate()
            if (RuneSettings.showActiveSet) {
                selectRuneSet()
            }
            if (RuneSettings.showStats) {
                updateStatistics()
            }
        }
    }
}
