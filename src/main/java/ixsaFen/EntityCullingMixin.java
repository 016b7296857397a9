/*
 * Hooks the start of class_898's shouldRender and lets EventBus listeners veto rendering through
 * EntityCullingState, which carries the entity and the frustum.
 */
package ixsaFen;

import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import melberex.client.render.world.entity.state.EntityCullingState;

import events.core.bus.dispatch.system.impl.registry.EventBus;

/**
 * Posts EntityCullingState when the dispatcher decides whether to render an entity; a cancelled event skips it.
 */
@Mixin(class_898.class)
public abstract class EntityCullingMixin {
    /**
     * cancellable = true is what allows setReturnValue here.
     */
    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void shouldRender(class_1297 entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        // postCancellable returns false when the event is cancelled; setting the return value then
        // ends shouldRender at once with false, and otherwise the method runs unchanged.
        if (!EventBus.postCancellable(new EntityCullingState(entity, frustum))) cir.setReturnValue(false);
    }
}
