/*
 * An editor screen that shows a single FastSelectorWidget, seeded with the given cell map and
 * placed 10 units in from the top-left corner.
 */
package ru.lorrinia.client.render.screen.selector.fast.view

import items.model.json.entity.ItemModel
import mod.client.ui.screen.overlay.blur.BlurScreen
import selectorwidget.client.gui.screen.settings.fastselector.FastSelectorWidget
import ui.math.vec

/** The fast selector's editor: its grid, whose items the widget hands on (SelectorItemsEvent) when the editor is left. */
class SelectorEditor(items: Map<Pair<Int, Int>, ItemModel>) : BlurScreen("fast-selector-editor") {
    init {
        addChild(FastSelectorWidget(items)).position = vec(10.0, 10.0)
        exitOnRemove()
    }
}
