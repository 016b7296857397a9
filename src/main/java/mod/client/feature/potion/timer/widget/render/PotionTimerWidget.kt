/*
 * Shows the potion timers as text lines. refresh copies AlchemyModule's active potions. Each
 * update then formats one line per entry with its quality and time left, and resizes the widget to
 * the text.
 */
package mod.client.feature.potion.timer.widget.render

import app.settings.menu.SettingsMenu
import effects.alchemy.AlchemyPotion
import mod.client.feature.module.list.game.alchemy.AlchemyModule
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.widget.text
import potiondata.potion.state.model.record.data.value.PotionState

/** The HUD widget of the potion timers: each active potion, soonest ending first, with its quality and time left. */
object PotionTimerWidget : SolidNode() {
    private var potions = listOf<Map.Entry<AlchemyPotion, PotionState>>()
    private val lines = addChild(text())

    /** Takes the active potions anew; the module calls it after dropping the expired ones. */
    fun refresh() {
        // toList takes a copy, so update draws the potions as they were at the last refresh.
        potions = AlchemyModule.activePotions().toList()
    }

    /** The widget has no settings beside its place on the HUD. */
    fun appendSettings(group: SettingsMenu) {}

    override fun update() {
        super.update()
        lines.lines = potions.map { (potion, state) -> "${potion.name} (${state.quality}%) §f${AlchemyModule.formatTime(state.endTime)}" }
        // Taken after the lines change, so the widget grows or shrinks with the number of potions.
        size = lines.size
    }
}
