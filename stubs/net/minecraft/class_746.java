// Stand-in for the client player: local messages go to the chat HUD; it knows the screen handler open now.
package net.minecraft;

public class class_746 extends class_742 {
    /** playerScreenHandler */
    public final class_1703 field_7498 = new class_1703();
    /** currentScreenHandler */
    public class_1703 field_7512 = field_7498;

    private final class_1661 inventory = new class_1661();

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** sendMessage(Text, overlay) */
    public void method_7353(class_2561 message, boolean overlay) {
        // An overlay message is dropped here. The game shows it above the hotbar instead of in
        // chat.
        if (!overlay) class_310.method_1551().field_1705.method_1743().method_1812(message);
    }

    /** playSound(sound, volume, pitch): the player hears it, a host output line "sound: ID" */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        host.GameHost.out("sound: " + sound.method_14833());
    }
}
