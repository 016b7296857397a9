// Stand-in for the game options: the vanilla movement keys.
package net.minecraft;

public class class_315 {
    /** forwardKey (W), sprintKey (Left Control) */
    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", 341, "key.categories.movement");
}
