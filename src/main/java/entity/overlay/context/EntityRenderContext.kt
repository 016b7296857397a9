/*
 * Holds the entity, matrices and vertex consumers that RenderContext requires, fixed at
 * construction.
 */
package entity.overlay.context

import renderer.pipeline.stage.hook.scope.entityrender.contract.RenderContext;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import unnamed.Marker;

class EntityRenderContext @Marker constructor(
    override val entity: class_1297,
    override val matrices: class_4587,
    override val vertexConsumers: class_4597
): RenderContext {
        
        /**
         * Casts vertexConsumers to class_4598, and throws ClassCastException when the supplied
         * provider is any other type.
         */
        @Marker
        fun immediate() = vertexConsumers as class_4597.class_4598
}
