// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod names, known by their ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2398 {
    private static final Map<String, class_2400> BY_ID = new HashMap<>();
    /** the bubble, lava and dust particles that mark fishing spots */
    public static final class_2400 field_11247 = register("bubble"), field_11239 = register("lava"), field_11212 = register("dust");
    /** HAPPY_VILLAGER: the particle of the alchemy ability */
    public static final class_2400 field_11211 = register("happy_villager");

    private class_2398() {
    }

    private static class_2400 register(String id) {
        class_2400 type = new class_2400();
        BY_ID.put(id, type);
        return type;
    }

    /** The particle kind of that id (e.g. happy_villager); null for one these don't hold. */
    public static class_2400 byId(String id) {
        return BY_ID.get(id);
    }
}
