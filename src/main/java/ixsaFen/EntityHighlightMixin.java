/*
 * Extends class_1297 with a HighlightEntry slot behind HighlightHolder and posts
 * EntityDataUpdateEvent with this entity once onDataTrackerUpdate finishes, the same event that
 * ClientPlayNetHandlerMixin posts after equipment updates.
 */
package ixsaFen;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import app.fabric.entity.EntityDataUpdateEvent;

import events.core.bus.dispatch.system.impl.registry.EventBus;

import render.world.highlight.entry.base.HighlightEntry;

import highlightable.api.access.holder.HighlightHolder;

@Mixin(class_1297.class)
public abstract class EntityHighlightMixin implements HighlightHolder {

    /**
     * Starts null on every entity until setHighlight stores an entry.
     */
    private HighlightEntry highlight;

    @Override
    public HighlightEntry getHighlight() {
        return highlight;
    }

    /**
     * TAIL means listeners run after the method body has applied the entries.
     */
    @Inject(method = "onDataTrackerUpdate", at = @At("TAIL"))
    private void onDataTrackerUpdate(List<class_2945.class_7834<?>> entries, CallbackInfo ci) {
        EventBus.post(new EntityDataUpdateEvent((class_1297) (Object) this));
    }

    @Override
    public void setHighlight(HighlightEntry highlight) {
        this.highlight = highlight;
    }
}
