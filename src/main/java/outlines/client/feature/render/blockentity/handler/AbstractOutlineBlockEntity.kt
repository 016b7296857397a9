/*
 * Attaches coloured outline shapes to block entities. Each instance's constructor subscribes to
 * BlockEntityUpdateEvent. configure then queues a delayed updateOutline call through the Scheduler
 * when shouldSchedule allows it. updateOutline reads the block state at the entity's position and
 * picks the first matching rule. It then marks the entity with a ShapeElement built from that
 * state's shape and the rule's colour.
 */
package outlines.client.feature.render.blockentity.handler

import app.math.Vec3

import app.timing.tasks.scheduling.Scheduler

import shapes.client.render.highlight.ShapeElement

import app.color2.Color

import handlers.client.features.world.entities.handler.BlockEntityHandler

import app.render.block.color.OutlineRule

import factory.schedule.time.ScheduleFactory

import events.core.bus.dispatch.system.impl.registry.EventBus as HandlerRegistry

import world.events.block.entity.BlockEntityUpdateEvent

import net.minecraft.class_1937
import net.minecraft.class_2586
import net.minecraft.class_265

abstract class AbstractOutlineBlockEntity : BlockEntityHandler<class_2586> {
    constructor(id: String) : super(id) {
        // The listener is registered per instance, so each subclass object created adds its own
        // subscription.
        HandlerRegistry.on<BlockEntityUpdateEvent> {
            configure(this@AbstractOutlineBlockEntity, this)
        }
    }

    abstract val rules: List<OutlineRule>

    fun shapeElement(shape: class_265, color: Color) =
        ShapeElement(Vec3.zero(), shape, color, ::outlineEnabled)

    fun updateOutline(world: class_1937, entity: class_2586) {
        val pos = entity.method_11016()
        val state = world.method_8320(pos)

        // Rule order decides the colour: the first accepting rule wins, and no match leaves the
        // entity unmarked.
        val rule = rules.firstOrNull { it.accepts(state, entity) } ?: return

        val shape = state.method_26218(world, entity.method_11016())
        entity.markWith(shapeElement(shape, rule.colorOf(state, entity)))
    }

    private fun configure(handler: AbstractOutlineBlockEntity, event: BlockEntityUpdateEvent) {
        // A block entity with no world is ignored.
        val world = event.blockEntity.method_10997() ?: return

        if (handler.shouldSchedule()) {
            // The world is captured now; the block entity is read from the event when the task
            // runs.
            Scheduler.schedule(ScheduleFactory.create(1)) {
                handler.updateOutline(world, event.blockEntity)
            }
        }
    }
}
