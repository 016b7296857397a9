/*
 * A layout panel that rebuilds one horizontal row per pet on a recurring scheduler task, but only
 * on ticks where pendingRefresh() returns non-null. Rows are built first, then swapped into the
 * panel's children in a later scheduler task. When ComponentFactory has no items and the HUD
 * editor is on, every entry from PetData.list() is used as sample content.
 */
package menu.panels.stats.rows.view

import app.timing.tasks.scheduling.Scheduler
import client.events.widgets.editor.handler.HudEditor
import components.factory.registry.ComponentFactory
import dsl.widgets.rows.horizontal.builders.layout.factory.ItemRowDsl
import features.widgets.nodes.rows.horizontal.model.FeatureNode
import mod.client.render.node.shape.solid.impl.SolidNode
import core.util.format.formatNumber as format
import alrobex.model.player.profile.storage.data.pet.PetData
import render.items.dsl.widgets.icons.builders.factory.ItemRenderDsl
import client.feature.protocol.registry.data.pet.item.PetItem
import torvevo.widgets.text.builders.nodes.labels.factory.TextNodes
import ui.widgets.layout.containers.base.nodes.core.Layout
import hud.api.widgets.base.feature.core.*
import unnamed.Marker
import kotlin.time.Duration.Companion.seconds

object StatsMenuPanel : Layout() {

    init {
        setFlag(true)
        setSize(SolidNode.size())
        setSpacing(0.0)

        // Refreshing is skipped entirely on any tick where pendingRefresh() is null, so the rows
        // stay as they were.
        Scheduler.schedule(1.seconds, 1.seconds) { if (pendingRefresh() != null) refreshItems() }
    }

    @Marker fun refreshItems() {
        val pets = ComponentFactory.items().ifEmpty {
            if (HudEditor.isEnabled()) PetData.list()
            else emptyList()
        }
        // Pet data whose pet is not in the pet registry is dropped, so there may be fewer rows than
        // pets.
        val rows = pets.mapNotNull { petData ->
            val pet = petData.pet().ability() as PetItem? ?: return@mapNotNull null
            buildRow(pet, petData)
        }
        // Swap the rows in on the scheduler's thread
        Scheduler.runLater {
            // Clearing before adding replaces the old rows instead of stacking new ones under them
            // on every refresh.
            children().clear()
            addAll(rows)
        }
    }

    @Marker fun buildRow(pet: PetItem, petData: PetData): FeatureNode {
        // Each row shows the pet's item icon, then a label with its colored name, its level in
        // yellow brackets and its energy followed by a lightning sign.
        return ItemRowDsl.horizontal {
            setSpacing(2.0)
            setSize(SolidNode.size())
            setFlag(true)
            item(ItemRenderDsl.itemRender(pet.itemStack) {
                // The icon is tinted an even gray, with 0.6 on every channel.
                color(SolidNode.rgb(0.6, 0.6, 0.6))
            })
            item(TextNodes.text(
                "${pet.coloredName}"
                        + " \u00a78[\u00a7e${petData.level()}\u00a78]"
                        + " \u00a78(\u00a7e${petData.energy().format("###")}\u26A1\u00a78)"
            ) {
                // The label has text rendering switched on, the same flag the pet HUD text element
                // sets on itself.
                setTextEnabled(true)
            })
        }
    }
}
