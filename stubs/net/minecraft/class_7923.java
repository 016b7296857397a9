// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = new class_7922<>();

    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = new class_2378<>();

    static {
        // The registries hold the game's items from the start, as after the game's bootstrap.
        try {
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private class_7923() {
    }
}
