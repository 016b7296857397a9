// Stand-in for Minecraft's BossBarHud: the boss bars the server shows, by their id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_337 {
    /** bossBars */
    public final Map<UUID, class_345> field_2060 = new LinkedHashMap<>();
}
