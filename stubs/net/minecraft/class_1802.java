// Stand-in for Minecraft's Items: the item types the mod names, registered in the item registry.
package net.minecraft;

public final class class_1802 {
    /** AIR, PAPER, STICK, COMPASS */
    public static final class_1792 field_8162 = class_7923.field_41178.register("air", new class_1792());
    public static final class_1792 field_8407 = class_7923.field_41178.register("paper", new class_1792());
    public static final class_1792 field_8600 = class_7923.field_41178.register("stick", new class_1792());
    public static final class_1792 field_8251 = class_7923.field_41178.register("compass", new class_1792());

    /** EXPERIENCE_BOTTLE, WOODEN_PICKAXE, DIAMOND_PICKAXE, GOLDEN_PICKAXE */
    public static final class_1792 field_8287 = class_7923.field_41178.register("experience_bottle", new class_1792());
    public static final class_1792 field_8647 = class_7923.field_41178.register("wooden_pickaxe", new class_1792());
    public static final class_1792 field_8377 = class_7923.field_41178.register("diamond_pickaxe", new class_1792());
    public static final class_1792 field_8335 = class_7923.field_41178.register("golden_pickaxe", new class_1792());

    private class_1802() {
    }
}
