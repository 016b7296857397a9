// Stand-in for Minecraft's PlayerListEntry: one player of the tab list.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile profile) {
    /** getProfile */
    public GameProfile method_2966() {
        return profile;
    }

    /** getLatency: the stand-in's players answer at once */
    public int method_2959() {
        return 0;
    }
}
