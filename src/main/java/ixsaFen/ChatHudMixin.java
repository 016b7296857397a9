package ixsaFen;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import mod.client.feature.impl.misc.chat.ChatModule;

@Mixin(class_338.class)
public abstract class ChatHudMixin {

    /**
     * Replace the maximum message history size with the configured limit when enabled.
     */
    @ModifyExpressionValue(method = "addVisibleMessage", at = @At(value = "CONSTANT", args = "intValue=100"))
    private int maxHistoryVisible(int size) {
        // When disabled, the vanilla limit of 100 is kept unchanged.
        if (!ChatModule.isLongerChatEnabled()) {
            return size;
        }
        // Applies to the visible line list. maxHistory applies the same limit to the stored
        // messages.
        return ChatModule.getLongerChat();
    }

    @ModifyExpressionValue(method = "addMessage(Lnet/minecraft/client/gui/hud/ChatHudLine;)V", at = @At(value = "CONSTANT", args = "intValue=100"))
    public int maxHistory(int size) {
        if (!ChatModule.isLongerChatEnabled()) {
            return size;
        }
        return ChatModule.getLongerChat();
    }

    /**
     * "Сохранение чата" keeps the chat's lines when the game clears them, as on joining another server, while the chat module is on.
     */
    @Inject(method = "clear", at = @At("HEAD"), cancellable = true)
    private void keepHistory(boolean clearHistory, CallbackInfo ci) {
        if (ChatModule.INSTANCE.isActive() && ChatModule.getKeepHistory()) ci.cancel();
    }
}
