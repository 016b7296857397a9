// Stand-in for Fabric API's screen events: AFTER_INIT for every screen, and each screen's own render and tick
// events, which start afresh at each init of the screen, as Fabric's do. The stand-in screen and host fire them.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = EventFactory.createArrayBacked(AfterInit.class, callbacks -> (client, screen, width, height) -> {
        for (AfterInit callback : callbacks) callback.afterInit(client, screen, width, height);
    });
    private static final Map<class_437, Map<Class<?>, Event<?>>> PER_SCREEN = new WeakHashMap<>();

    private ScreenEvents() {
    }

    /** The screen is being initialised: its own events start afresh. */
    public static void initScreen(class_437 screen) {
        PER_SCREEN.remove(screen);
    }

    @SuppressWarnings("unchecked")
    static <T> Event<T> of(class_437 screen, Class<T> type, Function<T[], T> invoker) {
        return (Event<T>) PER_SCREEN.computeIfAbsent(screen, s -> new HashMap<>()).computeIfAbsent(type, t -> EventFactory.createArrayBacked(type, invoker));
    }

    public static Event<AfterRender> afterRender(class_437 screen) {
        return of(screen, AfterRender.class, callbacks -> (s, context, mouseX, mouseY, delta) -> {
            for (AfterRender callback : callbacks) callback.afterRender(s, context, mouseX, mouseY, delta);
        });
    }

    public static Event<BeforeTick> beforeTick(class_437 screen) {
        return of(screen, BeforeTick.class, callbacks -> s -> {
            for (BeforeTick callback : callbacks) callback.beforeTick(s);
        });
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }

    @FunctionalInterface
    public interface BeforeTick {
        void beforeTick(class_437 screen);
    }
}
