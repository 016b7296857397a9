/*
 * Hooks the start of class_897's renderLabelIfPresent, which covers every label it draws, and
 * posts an event only for class_10055 states.
 */
package ixsaFen;

import events.core.bus.dispatch.system.impl.registry.EventBus;

import mod.event.render.PlayerNameplateRenderEvent;

import net.minecraft.class_10017;
import net.minecraft.class_10055;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Posts PlayerNameplateRenderEvent when a player's name label is drawn, with the matrices at the
 * player, so that what listeners draw there stands above the player.
 */
@Mixin(class_897.class)
public abstract class PlayerNameplateMixin {
    /**
     * Shadows the target's class_898 field so that it can be handed to listeners.
     */
    @Shadow @Final protected class_898 field_4676;

    /**
     * Not cancellable: listeners can draw but cannot stop the label.
     */
    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"))
    private void onRenderLabel(class_10017 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Other states return without posting; the event gets the same matrices and vertex
        // consumers that the label is drawn with.
        if (state instanceof class_10055 player) EventBus.post(new PlayerNameplateRenderEvent(player, field_4676, matrices, vertexConsumers));
    }
}
