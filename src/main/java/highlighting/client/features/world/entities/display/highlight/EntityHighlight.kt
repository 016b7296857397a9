package highlighting.client.features.world.entities.display.highlight

import ui.math.Indent

import app.color2.Color

import itemutil.common.minecraft.items.stacks.itemRawId

import handlers.client.features.world.entities.handler.BlockEntityHandler

import vectors.common.math.util.factory.Vec3Factory

import app.fabric.entity.EntityDataUpdateEvent

import overlay.highlight.shape.HighlightBox as HighlightShape

import events.core.bus.dispatch.system.impl.registry.EventBus as EventRegistry

import net.minecraft.class_8113

abstract class EntityHighlight(id: String, val color: Color) : BlockEntityHandler<class_8113.class_8122>(id) {

    init {
        // Check every entity whose data gets updated while the feature is enabled
        EventRegistry.on<EntityDataUpdateEvent> {
            if (isEnabled() && entity is class_8113.class_8122) {
                handleEntity(entity)
            }
        }
    }

    abstract fun highlightItemIds(): List<Int>

    /**
     * The shape receives isHighlighted as a function rather than its current result. The default
     * size is a 1 x 1 x 1 box at zero offset.
     */
    fun createHighlight(size: Indent = Vec3Factory.create(1.0, 1.0, 1.0)) = HighlightShape(
        Indent.zero(),
        size,
        this.color,
        this::isHighlighted
    )

    // Highlights the entity when the raw id of the item it shows is one of highlightItemIds()
    fun handleEntity(entity: class_8113.class_8122) {
        // An entity showing no item returns here and is never highlighted.
        val itemId = entity.method_48900()?.itemRawId() ?: return
        // Matching compares raw numeric item ids, not item objects.
        if (this.highlightItemIds().contains(itemId)) {
            mark(entity, createHighlight())
        }
    }
}
