package ixsaFen;

import server.events.player.access.name.PlayerAccessNameEvent;

import peldetec.client.render.playerlist.PlayerListHudTextEvent;

import lorrinia.core.event.player.display.name.PlayerDisplayNameEvent;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_355;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import events.core.bus.dispatch.system.impl.registry.EventBus;

@Mixin(class_355.class)
public abstract class PlayerListHudMixin {

    /**
     * Mixin to modify the player name in the player list.
     * This is done by redirecting the call to {@link GameProfile#getName()}.
     * The event {@link PlayerAccessNameEvent} is then posted to allow listeners to modify the player name.
     *
     * @param profile The game profile
     *
     * @return The modified player name
     */
    @Redirect(method = "getPlayerName", at = @At(value = "INVOKE", target = "Lcom/mojang/authlib/GameProfile;getName()Ljava/lang/String;", remap = false))
    private String getName(GameProfile profile) {
        // Both name fields start as the profile name. Listeners change the returned one.
        PlayerAccessNameEvent event = new PlayerAccessNameEvent(profile.getName(), profile.getName());
        return EventBus.post(event).getName();
    }

    /**
     * ordinal = 1 targets only the second wrapLines call in render.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/font/TextRenderer;wrapLines(Lnet/minecraft/text/StringVisitable;I)Ljava/util/List;", ordinal = 1))
    private List<class_5481> render(class_327 instance, class_5348 text, int width) {
        // Listeners get the footer's own text, with its styles.
        var event = EventBus.post(new PlayerListHudTextEvent((class_2561) text));
        // Wraps to the same width vanilla would have used.
        return instance.method_1728(event.getText(), width);
    }

    /**
     * Runs after the getName redirect, so the event carries a name already changed by
     * PlayerAccessNameEvent listeners.
     */
    @Inject(at = @At("RETURN"), method = "getPlayerName", cancellable = true)
    private void getPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        PlayerDisplayNameEvent event = EventBus.post(new PlayerDisplayNameEvent(entry.method_2966().getName(), cir.getReturnValue()));

        // Whatever display name the listeners leave replaces the vanilla result.
        cir.setReturnValue(event.getName());
    }


}
