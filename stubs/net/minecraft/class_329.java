// Stand-in for the in-game HUD: it holds the chat HUD, the boss bar HUD and the tab list, which it draws on each frame
// while the tab list key is held.
package net.minecraft;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private final class_337 bossBarHud = new class_337();
    private final class_355 playerListHud = new class_355();
    /** The world's scoreboard, which shows no objective in the tab list. */
    private final class_269 scoreboard = new class_269();

    public class_329() {
        host.GameHost.RENDERERS.add(context -> {
            // The list is drawn whenever the key is held; Minecraft hides it in singleplayer when
            // there is one player and no objective.
            if (class_310.method_1551().field_1690.field_1907.method_1434()) playerListHud.method_1919(context, context.method_51421(), scoreboard, null);
        });
    }

    /** getChatHud */
    public class_338 method_1743() {
        return chatHud;
    }

    /** getBossBarHud */
    public class_337 method_1740() {
        return bossBarHud;
    }

    /** getPlayerListHud */
    public class_355 method_1750() {
        return playerListHud;
    }
}
