/*
 * Hooks class_634 so that, after its own handling, a particle packet is reposted on the EventBus
 * as a PacketEvent and an equipment update raises EntityDataUpdateEvent for the affected entity.
 */
package ixsaFen;

import packetevents.network.play.packets.PacketEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2675;
import net.minecraft.class_2744;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import app.fabric.entity.EntityDataUpdateEvent;

import events.core.bus.dispatch.system.impl.registry.EventBus;

@Mixin(class_634.class)
public abstract class ClientPlayNetHandlerMixin {
    /**
     * Shadows the target's field_3699 so the equipment hook can look entities up in it.
     */
    @Shadow private class_638 field_3699;

    @Inject(method = "onParticle", at = @At("TAIL"))
    private void onParticle(class_2675 packet, CallbackInfo ci) {
        EventBus.post(new PacketEvent(packet));
    }

    /**
     * Called if the entity data is updated from the server.
     */
    @Inject(method = "onEntityEquipmentUpdate", at = @At("TAIL"))
    private void onEntityEquipmentUpdate(class_2744 packet, CallbackInfo ci) {
        class_1297 entity = this.field_3699.method_8469(packet.method_11820());
        // A null lookup fails instanceof, so a missing entity, or one that is not a class_1309,
        // posts nothing.
        if (entity instanceof class_1309) {
            EventBus.post(new EntityDataUpdateEvent(entity));
        }
    }
}
