// Stand-in for Fabric API's HUD layer list. The HUD is one of the host's renderers: on its first frame it asks the
// registration callbacks for their layers once, after the game's own (which draw nothing here), and each frame
// draws them in order.
package net.fabricmc.fabric.api.client.rendering.v1;

import host.GameHost;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import java.util.ArrayList;
import java.util.List;

public final class LayeredDrawerWrapper {
    static final Event<HudLayerRegistrationCallback> EVENT = EventFactory.createArrayBacked(HudLayerRegistrationCallback.class, callbacks -> wrapper -> {
        for (HudLayerRegistrationCallback callback : callbacks) callback.register(wrapper);
    });
    private final List<class_2960> ids = new ArrayList<>(List.of(IdentifiedLayer.MISC_OVERLAYS));
    private final List<Layer> layers = new ArrayList<>(List.of((context, counter) -> {}));

    private static LayeredDrawerWrapper hud;

    static {
        GameHost.RENDERERS.add(context -> {
            if (hud == null) {
                hud = new LayeredDrawerWrapper();
                EVENT.invoker().register(hud);
            }
            for (Layer layer : hud.layers) layer.render(context, ignoreFreeze -> 1f);
        });
    }

    /** Puts the layer right after the one with id [after]. */
    public LayeredDrawerWrapper attachLayerAfter(class_2960 after, class_2960 id, Layer layer) {
        int at = ids.indexOf(after) + 1;
        ids.add(at, id);
        layers.add(at, layer);
        return this;
    }

    @FunctionalInterface
    public interface Layer {
        void render(class_332 context, class_9779 tickCounter);
    }
}
