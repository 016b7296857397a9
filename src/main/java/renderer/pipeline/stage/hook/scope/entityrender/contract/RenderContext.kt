/*
 * Gives an entity render hook three read-only values: the entity, its matrices and its vertex
 * consumers.
 */
package renderer.pipeline.stage.hook.scope.entityrender.contract

import net.minecraft.class_1297
import net.minecraft.class_4587
import net.minecraft.class_4597

/** What an entity is drawn with: the entity, the matrices at its place and the vertex consumers. */
interface RenderContext {
    val entity: class_1297
    val matrices: class_4587
    val vertexConsumers: class_4597
}
