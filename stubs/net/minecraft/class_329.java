// Stand-in for the in-game HUD: it holds the chat HUD.
package net.minecraft;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private final class_337 bossBarHud = new class_337();

    /** getChatHud */
    public class_338 method_1743() {
        return chatHud;
    }

    /** getBossBarHud */
    public class_337 method_1740() {
        return bossBarHud;
    }
}
