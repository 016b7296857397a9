/*
 * Shows a horizontal HUD row of staff item icons, each labelled with its remaining recharge
 * seconds or a check mark. A repeating scheduled task calls onTick, which rebuilds the row through
 * refreshTimers only while the row has a parent. refreshTimers reads StaffTimerModule, filters by
 * the onlyRecharging toggle that provideSetting exposes, and passes the finished entries to
 * runOnMain, where applyTimerEntries replaces all children.
 */
package client.features.hud.widgets.staff

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import app.timing.tasks.scheduling.runOnMain
import app.timing.tasks.scheduling.schedule
import client.features.hud.settings.display.HudSettings
import staff.timer.StaffTimerModule
import app.timing.tasks.Staff
import settings.api.providers.SettingsProvider
import app.settings.menu.SettingsMenu as SettingsBuilder
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import mod.client.render.node.widget.itemRender
import mod.client.render.node.widget.text
import mod.client.render.node.base.core.Element as LayoutElement
import app.ui.layout.scope.container.horizontal.HorizontalScope
import app.color2.Color
import mod.client.render.node.widget.TextNode
import ui.theme.Colors
import ui.math.vec

object RechargeSettings : HorizontalScope(), SettingsProvider {

    /**
     * Defaults to true: only timers whose end time is still ahead of now are shown.
     */
    val onlyRecharging by BooleanSettingDelegate(true)

    init {
        visible = true
        color = Colors.transparent
        padding = vec(3.0, 3.0)

        schedule(1.seconds, 1.seconds) {
            onTick()
        }
    }

    private fun onTick() {

        // A row not attached to a parent skips the rebuild.
        if (parent == null) return

        refreshTimers()
    }

    override fun SettingsBuilder.provideSetting() {

        addSetting(
            "Перезарядка",
            "Показывать только посохи на перезарядке",
            ::onlyRecharging
        )
    }

    fun refreshTimers() {

        val now = Clock.System.now()

        // When the toggle is off, every Staff key is listed, mapped to its end time or to null if
        // it has no timer.
        val filtered =
            if (onlyRecharging)
                StaffTimerModule.timers()
            else
                Staff.allKeys.associateWith { StaffTimerModule.timers()[it] }

        val values = filtered
            .filter { (_, endTime) ->
                !(onlyRecharging && endTime != null && endTime <= now)
            }
            // With nothing left to show, optionally list every key without a timer
            .ifEmpty {
                if (HudSettings.showAll)
                    Staff.allKeys.associateWith { null }
                else
                    emptyMap()
            }
            .mapValues { (_, endTime) -> endTime?.minus(now) }

        // Values are now end minus now, so an end 12.4 s ahead gives 12.4 s. A key whose item is
        // null yields no entry.
        val items = values.mapNotNull { (key, duration) ->
            (key.item as Staff?)?.let {
                buildTimerItem(it, duration)
            }
        }

        runOnMain {
            applyTimerEntries(items)
        }
    }

    fun buildTimerItem(
        staff: Staff,
        duration: Duration?
    ): LayoutElement? {

        return itemRender(staff.items) {

            // Null, zero or negative durations show the check mark. Otherwise whole seconds are
            // shown truncated, so 12.4 s shows 12.
            val label = if (duration == null || !duration.isPositive())
                "§a✔"
            else
                "§e${duration.inWholeSeconds}"

            addChild(
                text(label) { textStyle(this) }
            )
        }
    }

    private fun textStyle(textElement: TextNode) {

        textElement.textColor = Color(1f, 1f, 1f)
        textElement.shadow = true
    }

    private fun applyTimerEntries(list: List<LayoutElement>) {
        // Clearing first leaves the row holding exactly the latest entries rather than adding to
        // the last ones.
        children.clear()
        addChildren(*list.toTypedArray())
    }
}
