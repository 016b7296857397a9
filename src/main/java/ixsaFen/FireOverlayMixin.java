/*
 * Cancels the fire overlay render at its start whenever RenderModule reports that fire should be
 * hidden, so none of the overlay is drawn; otherwise the method runs unchanged.
 */
package ixsaFen;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import talbeRia.SlADk1yPeRsik0VIySOK.SLAdKIYp3rsiK0v1YS0k.CalraVo.RenderModule;

import unnamed.Marker;

/**
 * Hooks class_4603 so its fire overlay can be switched off at runtime while RenderModule hides
 * it.
 */
@Mixin(class_4603.class)
public abstract class FireOverlayMixin
{

	@Marker
	public FireOverlayMixin()
	{
	}

	@Marker
	@Inject(method = "renderFireOverlay", at = @At("HEAD"), cancellable = true)
	private static void onRenderFireOverlay(class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci)
	{
		// Cancelling at HEAD skips the whole overlay for this call; the check runs on every call,
		// so a toggle takes effect on the next render.
		if (RenderModule.hidesFire()) ci.cancel();
	}

}
