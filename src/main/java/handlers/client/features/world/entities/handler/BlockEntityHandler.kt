/*
 * Keeps a weak map from targets to highlight entries. After the translucent pass of each frame, it
 * draws every enabled entry translated to its target's coordinates relative to the camera. Marks
 * are set through mark or markWith and cleared when the client world changes. The enabled checks
 * all defer to isEnabled.
 */
package handlers.client.features.world.entities.handler

import app.feature.Feature
import java.util.WeakHashMap
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.minecraft.class_1297
import net.minecraft.class_2586
import render.world.highlight.entry.base.HighlightEntry

/**
 * A feature that marks entities or block entities of type [T] with a highlight entry, and draws each
 * marked one's entry at its place every frame while the entry is enabled.
 */
abstract class BlockEntityHandler<T : Any>(id: String) : Feature(id) {
    /**
     * Weak keys let a target that nothing else holds drop out together with its entry.
     */
    private val marked = WeakHashMap<T, HighlightEntry>()

    /**
     * Each instance registers its own two listeners when it is constructed.
     */
    init {
        // What was marked belongs to the world left behind.
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register { _, _ -> marked.clear() }
        WorldRenderEvents.AFTER_TRANSLUCENT.register(WorldRenderEvents.AfterTranslucent { context ->
            val matrices = context.matrixStack()!!
            val camera = context.camera().method_19326()
            // class_1297 targets give three double coordinates, class_2586 targets give integer
            // coordinates converted to doubles, and targets of any other type are skipped.
            marked.forEach { (target, highlight) ->
                val place = when (target) {
                    is class_1297 -> doubleArrayOf(target.method_23317(), target.method_23318(), target.method_23321())
                    is class_2586 -> target.method_11016().let { doubleArrayOf(it.method_10263().toDouble(), it.method_10264().toDouble(), it.method_10260().toDouble()) }
                    else -> return@forEach
                }
                if (!highlight.isEnabled()) return@forEach
                matrices.method_22903()
                // Example: a class_2586 target at (10, 64, -3) with the camera at (10.5, 65.0,
                // -2.0) is drawn translated by (-0.5, -1.0, -1.0).
                matrices.method_22904(place[0] - camera.field_1352, place[1] - camera.field_1351, place[2] - camera.field_1350)
                highlight.render(matrices, context.consumers()!!)
                matrices.method_22909()
            }
        })
    }

    /** Whether this handler marks and shows anything: its switch, unless a handler says otherwise. */
    open fun isEnabled() = isActive()

    /**
     * isHighlighted, outlineEnabled and shouldSchedule all return isEnabled, so overriding
     * isEnabled changes all of them.
     */
    fun isHighlighted() = isEnabled()

    fun outlineEnabled() = isEnabled()

    /** Whether an update of a target is followed by a new look at it. */
    fun shouldSchedule() = isEnabled()

    /** Marks [target] with [highlight], in place of the entry it had. */
    fun mark(target: T, highlight: HighlightEntry) {
        marked[target] = highlight
    }

    fun T.markWith(highlight: HighlightEntry) = mark(this, highlight)
}
