// Stand-in for Fabric API's per-screen keyboard events: a false answer keeps the key from the screen. The
// stand-in host asks them before it hands a key press or release to the screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
    private ScreenKeyboardEvents() {
    }

    public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
        return ScreenEvents.of(screen, AllowKeyPress.class, callbacks -> (s, key, scancode, modifiers) -> {
            for (AllowKeyPress callback : callbacks) if (!callback.allowKeyPress(s, key, scancode, modifiers)) return false;
            return true;
        });
    }

    public static Event<AllowKeyRelease> allowKeyRelease(class_437 screen) {
        return ScreenEvents.of(screen, AllowKeyRelease.class, callbacks -> (s, key, scancode, modifiers) -> {
            for (AllowKeyRelease callback : callbacks) if (!callback.allowKeyRelease(s, key, scancode, modifiers)) return false;
            return true;
        });
    }

    @FunctionalInterface
    public interface AllowKeyPress {
        boolean allowKeyPress(class_437 screen, int key, int scancode, int modifiers);
    }

    @FunctionalInterface
    public interface AllowKeyRelease {
        boolean allowKeyRelease(class_437 screen, int key, int scancode, int modifiers);
    }
}
