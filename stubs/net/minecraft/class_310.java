// Stand-in for Minecraft's client (MinecraftClient): the stand-in host creates it and plays it from its commands.
package net.minecraft;

import host.GameHost;

public class class_310 extends class_3846<Runnable> {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_329 field_1705 = new class_329();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312();
    public final class_309 field_1774 = new class_309();
    /** interactionManager: null until a world is joined */
    public class_636 field_1761;
    /** particleManager */
    public final class_702 field_1713 = new class_702();
    private final class_1041 window = new class_1041();
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler = new class_634();
    private class_642 serverEntry;
    private final com.mojang.authlib.GameProfile profile = new com.mojang.authlib.GameProfile(new java.util.UUID(0, 1), "Player");
    private final MapTextureManager mapTextures = new MapTextureManager();

    /** getMapTextureManager */
    public MapTextureManager method_61963() {
        return mapTextures;
    }

    /** Stand-in for the map texture manager: a texture for each map whose data the server sent. */
    public static final class MapTextureManager {
        /** texturesByMapId */
        public final it.unimi.dsi.fastutil.ints.Int2ObjectMap<MapTexture> field_53646 = new it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap<>();
    }

    /** Stand-in for a map's texture: new map data marks it for upload. */
    public static final class MapTexture {
        /** needsUpdate */
        public boolean field_34044 = true;

        /** updateTexture: uploads the map's colours */
        public void method_1776() {
            // Only the flag is cleared; Minecraft also copies the map colours into the texture and
            // uploads it.
            field_34044 = false;
        }
    }

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: the old screen is removed, the new one initialised at the window's scaled size */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // A null screen leaves none open here, where Minecraft opens the title screen if no world
        // is loaded.
        if (screen != null) {
            screen.method_49589();
            screen.method_25423(this, window.method_4486(), window.method_4502());
            GameHost.out("screen: " + screen.getClass().getName() + " " + screen.method_25440().getString());
        } else {
            GameHost.out("screen: none");
        }
    }

    /** The window is resized: its scale follows (onResolutionChanged), and the open screen is resized to it. */
    public void resizeWindow(int width, int height) {
        window.resize(width, height);
        if (field_1755 != null) field_1755.method_25410(this, window.method_4486(), window.method_4502());
    }

    /** getNetworkHandler: null until a world is joined */
    public class_634 method_1562() {
        return field_1687 == null ? null : networkHandler;
    }

    /** The network handler, before a world is joined too (the host's tab list). */
    public class_634 networkHandler() {
        return networkHandler;
    }

    /** getCurrentFps: the stand-in draws when told, so it reports the usual 60 */
    public int method_47599() {
        return 60;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getGameProfile: the signed-in player, named "Player" in the stand-in */
    public com.mojang.authlib.GameProfile method_53462() {
        return profile;
    }

    /** getCurrentServerEntry */
    public class_642 method_1558() {
        return serverEntry;
    }

    /** Joins the world of a server: the chat HUD cleared, a new world and player, as the game does on joining. */
    public void joinServer(class_642 entry) {
        field_1705.method_1743().method_1808(true);
        serverEntry = entry;
        field_1687 = new class_638();
        field_1724 = new class_746();
        field_1761 = new class_636();
    }
}
