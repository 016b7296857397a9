/*
 * After class_7678.register returns, hands its consumer to ResourcePackRegisterEvent listeners so
 * they can register extra class_3288 entries alongside the ones already added.
 */
package ixsaFen;

import java.util.function.Consumer;

import net.minecraft.class_1065;
import net.minecraft.class_3288;
import net.minecraft.class_7678;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import events.core.bus.dispatch.system.impl.registry.EventBus;

import soldatro.packs.register.client.ResourcePackRegisterEvent;

@Mixin(class_7678.class)
public abstract class ResourcePackRegisterMixin {
    @Inject(method = "register", at = @At("RETURN"))
    private void addBuiltinResourcePacks(Consumer<class_3288> consumer, CallbackInfo ci) {
        // The mixin applies to every class_7678, so this check limits the event to class_1065
        // instances.
        if ((Object) this instanceof class_1065) {
            EventBus.post(new ResourcePackRegisterEvent(consumer));
        }
    }
}
