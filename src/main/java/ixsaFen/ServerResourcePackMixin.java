/*
 * Hooks the start of class_8673's onResourcePackSend so that EventBus listeners decide whether it
 * runs.
 */
package ixsaFen;

import net.minecraft.class_2720;
import net.minecraft.class_8673;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import client.event.network.resource.pack.ResourcePackEvent;

import events.core.bus.dispatch.system.impl.registry.EventBus;

/**
 * Posts ResourcePackEvent when the server offers its resource pack; a cancelled event refuses the pack.
 */
@Mixin(class_8673.class)
public abstract class ServerResourcePackMixin {
    @Inject(method = "onResourcePackSend", at = @At("HEAD"), cancellable = true)
    private void onResourcePackSend(class_2720 packet, CallbackInfo ci) {
        // The event is created without the packet, so listeners see no pack details; cancel skips
        // the rest of onResourcePackSend.
        if (!EventBus.postCancellable(new ResourcePackEvent())) ci.cancel();
    }
}
