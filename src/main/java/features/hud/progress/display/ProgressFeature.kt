/*
 * Builds a HUD widget that shows an item icon followed by a vertical column holding a text block
 * above a progress bar, and fills both from PlayerData whenever updateStatus is called. The init
 * block adds the icon and then the column as children, in that order. A boolean setting registered
 * through provideSetting shows or hides only the bar when its value changes.
 */
package features.hud.progress.display

import playerdata.state.storage.PlayerData

import hud.elements.text.TextElement

import mod.client.render.node.widget.vertical

import visibility.rules.hud.conditions.presets.defaults.common.HudVisibility

import layouts.core.ui.render.box.node.flow.NodeLayout as VerticalLayout

import progressui.components.bars.widgets.display.bar.ProgressBar

import core.util.format.formatNumber as formatAmount

import net.minecraft.class_1799 as stackOf

import hud.elements.text.text

import ui.math.vec
import ui.math.vec3

import hud.api.widgets.base.feature.core.*

import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as BooleanSetting

import app.settings.menu.SettingsMenu

import renderer.item.config.ItemRender as ItemRenderer

import renderer.item.config.itemRender

import progressui.components.bars.widgets.display.bar.progress

import settings.api.providers.SettingsProvider

import ui.theme.Colors

import net.minecraft.class_1792
import net.minecraft.class_1802

object ProgressFeature : HudWidget(), SettingsProvider {

    override fun SettingsMenu.provideSetting() {
        addSetting(
            "Прогресс",
            "Отображение шкалы прогресса",
            this@ProgressFeature::showBar
        )
    }

    /**
     * Each change is passed to setBarVisible, which toggles the bar alone and leaves the text
     * visible.
     */
    val showBar: Boolean by BooleanSetting(true).onChange { setBarVisible(it) }

    private fun setBarVisible(visible: Boolean) {
        progressBar.setShown(visible)
    }

    /**
     * The bar and text are declared above the init block, so they are already initialized when
     * init builds the layout that contains them.
     */
    private val progressBar = progress(
        colors = ProgressBar.ColorData(
            Colors.primary.withAlpha(0.8f),
            Colors.secondary.withAlpha(0.8f)
        )
    ) { setupProgress(this) }

    private val textBlock = text { setupText(this) }

    /**
     * The widget is configured first: it sizes itself to its children, uses 1.0 spacing and has
     * zero padding.
     */
    init {
        ProgressFeature.setAutoSize(true)
        ProgressFeature.setSpacing(1.0)
        ProgressFeature.setPadding(vec())
        ProgressFeature.setVisibility(HudVisibility.standard)

        val bottle: class_1792 = class_1802.field_8287
        ProgressFeature.addChild(
            itemRender(stackOf(bottle), ::applyRender)
        )

        ProgressFeature.addChild(
            vertical(::setupVertical)
        )
    }

    private fun setupVertical(node: VerticalLayout) {
        node.setSpacing(1.0)
        node.setPadding(vec())
        node.setAutoSize(true)

        node.addChild(textBlock)
        node.addChild(progressBar)
    }

    private fun setupText(text: TextElement) {
        text.setLineSpacing(0.0)
        text.setCentered(true)
    }

    /**
     * The bar is 100 units wide and 1 unit high.
     */
    private fun setupProgress(bar: ProgressBar) {
        bar.setSize(
            vec(100.0, 1.0)
        )
    }

    /**
     * Each axis is scaled to 1.2.
     */
    private fun applyRender(render: ItemRenderer) {
        render.setScale(vec3(2.0 * 0.6, 2.0 * 0.6, 2.0 * 0.6))
    }

    fun updateStatus() {
        val stats = PlayerData.stats
        val level = PlayerData.level

        // At max level the bar is set full and the requirement lines are never built.
        if (level.isMaxLevel) {
            textBlock.setText("§aМаксимальный уровень")
            progressBar.setProgress(1.0)
            return
        }

        val blocks = stats.blocks
        val money = stats.money

        val blocksNeeded = level.requiredBlocks
        val moneyNeeded = level.requiredMoney

        // Each amount is coloured by whether it meets its requirement, so 40/50 blocks is red and
        // 50/50 is green.
        val lines = listOf(
            "Блоки: ${statusColor(blocks >= blocksNeeded)}${blocks}/${blocksNeeded}",
            "Деньги: ${statusColor(money >= moneyNeeded)}${money.formatAmount()}/${moneyNeeded.formatAmount()}"
        )

        textBlock.setLines(lines)
        // Progress is the mean of the two ratios, each capped at 1.0, so a surplus in one cannot
        // cover the other: blocks at 150/100 and money at 0 give (1.0 + 0) / 2 = 0.5.
        progressBar.setProgress(
            (blocks.toDouble() / blocksNeeded.toDouble()).coerceAtMost(1.0).plus(
                (money / moneyNeeded).coerceAtMost(1.0)
            ) / 2.0
        )
    }

    // Green once the requirement is met, red otherwise.
    fun statusColor(reached: Boolean): String {
        return if (reached) "§a" else "§c"
    }

}
