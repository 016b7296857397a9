// Stand-in for Minecraft's ChatScreen: a screen with the chat's text field. Typed characters go into the field
// (unless Fabric's callbacks keep them), and Enter sends what it holds, as a command when it starts with "/",
// and closes the screen.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_408 extends class_437 {
    /** chatField */
    public final class_342 field_2382;

    public class_408(String originalChatText) {
        super(class_2561.method_30163("Chat"));
        field_2382 = new class_342(originalChatText);
    }

    /** charTyped */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!super.method_25400(chr, modifiers)) field_2382.method_1867(String.valueOf(chr));
        return true;
    }

    /** keyPressed: Enter sends the field's text */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only the main Enter key sends here. The game's ChatScreen also sends on the keypad
        // Enter.
        if (keyCode != GLFW.GLFW_KEY_ENTER) return super.method_25404(keyCode, scanCode, modifiers);
        method_44056(field_2382.method_1882(), true);
        field_22787.method_1507(null);
        return true;
    }

    /** sendMessage(chatText, addToHistory) */
    public void method_44056(String text, boolean addToHistory) {
        // The game trims and normalizes the text and honours addToHistory. Here the text goes out
        // as it is, and addToHistory is ignored.
        class_634 handler = class_310.method_1551().method_1562();
        if (handler == null || text.isBlank()) return;
        if (text.startsWith("/")) handler.method_45730(text.substring(1));
        else handler.method_45729(text);
    }
}
