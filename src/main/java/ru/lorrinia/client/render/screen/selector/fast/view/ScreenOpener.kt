/*
 * A fast-selector screen built from a cell-to-item map. It places each non-empty item's icon on a
 * 20-unit grid, and a click on an icon sends that item's command and closes the screen.
 */
package ru.lorrinia.client.render.screen.selector.fast.view

import items.model.json.entity.ItemModel
import mod.client.render.node.style.style
import mod.client.ui.screen.overlay.blur.BlurScreen
import mod.client.util.game.chat.sendCommand
import ui.math.vec

/** The fast selector: each set cell's item in its place of the grid; a click on one sends its command and closes it. */
class ScreenOpener(items: Map<Pair<Int, Int>, ItemModel>) : BlurScreen("fast-selector") {
    init {
        // Empty models and models without an icon are skipped, which leaves their cells blank.
        items.filterValues { !it.isEmpty() }.forEach { (cell, model) ->
            val icon = model.icon() ?: return@forEach
            // The column sets x and the row sets y, so cell (1, 2) lands at (50, 30).
            addChild(icon).position = vec(10.0 + cell.second * 20, 10.0 + cell.first * 20)
            icon.style { click { sendCommand(model.command); closeIfOpen() } }
        }
    }
}
