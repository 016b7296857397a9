/*
 * Lets RenderModule suppress both kinds of block break particles in class_702 by cancelling each
 * spawning method at HEAD.
 */
package ixsaFen;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import talbeRia.SlADk1yPeRsik0VIySOK.SLAdKIYp3rsiK0v1YS0k.CalraVo.RenderModule;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
    @Inject(method = "addBlockBreakingParticles", at = @At("HEAD"), cancellable = true)
    private void onAddBlockBreakingParticles(class_2338 pos, class_2350 direction, CallbackInfo ci) {
        // Checked on every call, so toggling the setting takes effect for the next particle spawn
        // without a restart.
        if (RenderModule.hidesBreakParticles()) {
            ci.cancel();
        }
    }

    @Inject(method = "addBlockBreakParticles", at = @At("HEAD"), cancellable = true)
    private void onAddBlockBreakParticles(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // Same check for the method that receives a class_2680 instead of a class_2350.
        if (RenderModule.hidesBreakParticles()) {
            ci.cancel();
        }
    }
}
