// Stand-in for the client player: local messages go to the chat HUD.
package net.minecraft;

public class class_746 extends class_1297 {
    /** sendMessage(Text, overlay) */
    public void method_7353(class_2561 message, boolean overlay) {
        if (!overlay) class_310.method_1551().field_1705.method_1743().method_1812(message);
    }
}
