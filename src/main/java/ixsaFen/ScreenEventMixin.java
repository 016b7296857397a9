/*
 * Gives each class_437 its own two Fabric events, one that can veto typed characters and one
 * notified of resizes, exposed through the ScreenEventAccess getters. Both are rebuilt at the
 * start of every init call, so callbacks must be registered after init and the next init drops
 * them; the resize and charTyped hooks need init to have run first, since the fields are null
 * until then.
 */
package ixsaFen;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import screens.gui.access.ScreenEventAccess;

@Mixin(class_437.class)
public abstract class ScreenEventMixin implements ScreenEventAccess {

    @Unique
    private Event<AllowTypeChar> allowTypeCharEvent;

    @Unique
    private Event<Resize> resizeEvent;

    @Inject(method = "resize", at = @At("HEAD"))
    private void resize(class_310 client, int width, int height, CallbackInfo ci) {
        // Callbacks hear of the new size before the screen's own resize code runs.
        resizeEvent.invoker().resize(client, width, height);
    }

    @Inject(method = "charTyped", at = @At("HEAD"), cancellable = true)
    private void charTyped(char chr, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        // A typed character goes to the screen only when every callback allows it.
        if (!allowTypeCharEvent.invoker().allowTypeChar((class_437) (Object) this, chr, chr)) {
            // Setting a return value cancels charTyped, reporting the character as handled so the
            // screen never processes it.
            cir.setReturnValue(true);
        }
    }

    @Override
    public Event<Resize> getResizeEvent() {
        return resizeEvent;
    }

    @Inject(method = "init(Lnet/minecraft/client/MinecraftClient;II)V", at = @At("HEAD"))
    private void beforeInitScreen(class_310 client, int width, int height, CallbackInfo ci) {

        allowTypeCharEvent = EventFactory.createArrayBacked(
                ScreenEventAccess.AllowTypeChar.class,
                callbacks -> (screen, code, ch) -> {
                    // Stops at the first refusal: with callbacks answering true, false, true, the
                    // third is never asked; with none, typing is allowed.
                    for (AllowTypeChar callback : callbacks) {
                        if (!callback.allowTypeChar(screen, code, ch)) {
                            return false;
                        }
                    }
                    return true;
                }
        );

        resizeEvent = EventFactory.createArrayBacked(
                ScreenEventAccess.Resize.class,
                callbacks -> (gameClient, newWidth, newHeight) -> {
                    // Every callback runs in registration order, and none can stop the resize.
                    for (Resize callback : callbacks) {
                        callback.resize(gameClient, newWidth, newHeight);
                    }
                }
        );
    }

    @Override
    public Event<AllowTypeChar> getAllowTypeCharEvent() {
        return allowTypeCharEvent;
    }
}
