// Stand-in for Fabric API's ids of the game's HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;

public interface IdentifiedLayer {
    /**
     * Only one of the HUD layer ids that Fabric API defines.
     */
    class_2960 MISC_OVERLAYS = class_2960.method_60655("minecraft", "misc_overlays");
}
