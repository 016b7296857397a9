/*
 * Creates a new HUD widget, runs the block on it as receiver, and returns the configured widget.
 */
package dsl.widgets.rows.horizontal.builders.layout.factory

import hud.api.widgets.base.feature.core.HudWidget

/** Builds a row of items and texts. */
object ItemRowDsl {
    fun horizontal(block: HudWidget.() -> Unit) = HudWidget().apply(block)
}
