// Stand-in for the game options: the vanilla movement keys, the tab list key and the chat key.
package net.minecraft;

public class class_315 {
    /** forwardKey (W), backKey (S), sprintKey (Left Control), playerListKey (Tab) */
    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.back", 83, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", 341, "key.categories.movement");
    public final class_304 field_1907 = new class_304("key.playerlist", 258, "key.categories.multiplayer");
    /** chatKey (T) */
    public final class_304 field_1890 = new class_304("key.chat", 84, "key.categories.multiplayer");
}
