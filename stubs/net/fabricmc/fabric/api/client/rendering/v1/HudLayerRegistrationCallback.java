// Stand-in for Fabric API's HUD layer registration: its callbacks attach layers to the HUD (see LayeredDrawerWrapper).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = LayeredDrawerWrapper.EVENT;

    void register(LayeredDrawerWrapper layeredDrawer);
}
