// Stand-in for Fabric API's per-screen mouse events: each asks every callback, and a false answer keeps the
// input from the screen. The stand-in host asks them before it hands a click, release or scroll to the screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenMouseEvents {
    private ScreenMouseEvents() {
    }

    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return ScreenEvents.of(screen, AllowMouseClick.class, callbacks -> (s, x, y, button) -> {
            for (AllowMouseClick callback : callbacks) if (!callback.allowMouseClick(s, x, y, button)) return false;
            return true;
        });
    }

    public static Event<AllowMouseRelease> allowMouseRelease(class_437 screen) {
        return ScreenEvents.of(screen, AllowMouseRelease.class, callbacks -> (s, x, y, button) -> {
            for (AllowMouseRelease callback : callbacks) if (!callback.allowMouseRelease(s, x, y, button)) return false;
            return true;
        });
    }

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
        return ScreenEvents.of(screen, AllowMouseScroll.class, callbacks -> (s, x, y, horizontal, vertical) -> {
            for (AllowMouseScroll callback : callbacks) if (!callback.allowMouseScroll(s, x, y, horizontal, vertical)) return false;
            return true;
        });
    }

    @FunctionalInterface
    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button);
    }

    @FunctionalInterface
    public interface AllowMouseRelease {
        boolean allowMouseRelease(class_437 screen, double mouseX, double mouseY, int button);
    }

    @FunctionalInterface
    public interface AllowMouseScroll {
        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
