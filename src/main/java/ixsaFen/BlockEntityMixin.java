/*
 * Extends class_2586 so each instance posts an event on the EventBus after readNbt and after read
 * finish, and carries one HighlightEntry through the HighlightHolder accessors. readNbt posts
 * BlockEntityPreUpdateEvent and read posts BlockEntityUpdateEvent, both holding this instance.
 */
package ixsaFen;

import world.events.block.entity.BlockEntityUpdateEvent;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import render.world.highlight.entry.base.HighlightEntry;

import events.core.bus.dispatch.system.impl.registry.EventBus;

import highlightable.api.access.holder.HighlightHolder;

import client.events.world.block.BlockEntityPreUpdateEvent;

@Mixin(class_2586.class)
public abstract class BlockEntityMixin implements HighlightHolder {

    @Inject(method = "readNbt", at = @At("TAIL"))
    private void readNBT(class_2487 nbt, class_7225.class_7874 registries, CallbackInfo ci) {
        // The cast through Object is needed because the compiler sees the mixin type; once merged
        // into the target, this is the class_2586 instance.
        EventBus.post(new BlockEntityPreUpdateEvent((class_2586) (Object) this));
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void read(class_2487 nbt, class_7225.class_7874 registries, CallbackInfo ci) {
        EventBus.post(new BlockEntityUpdateEvent((class_2586) (Object) this));
    }

    /**
     * Null until setHighlight runs, and held separately by each instance.
     */
    private HighlightEntry highlight;


    @Override
    public void setHighlight(HighlightEntry highlight) {
        this.highlight = highlight;
    }

    @Override
    public HighlightEntry getHighlight() {
        return highlight;
    }
}
