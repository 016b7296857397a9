// Stand-in for Fabric API's world render events; the host's render fires them with a fresh context while in a world.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = EventFactory.createArrayBacked(AfterTranslucent.class, handlers -> context -> {
        for (AfterTranslucent handler : handlers) handler.afterTranslucent(context);
    });

    private WorldRenderEvents() {
    }

    /** One frame of the world, drawn by the host when a world is loaded. */
    public static void render(class_310 client) {
        if (client.field_1687 != null) AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(new class_4587(), new class_4597.class_4598(), new class_4184()));
    }

    @FunctionalInterface
    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
