// Stand-in for Minecraft's Keyboard: the clipboard it sets prints as "clipboard: TEXT".
package net.minecraft;

import host.GameHost;

public class class_309 {
    /** setClipboard */
    public void method_1455(String text) {
        // Minecraft sets the system clipboard; nothing is stored here.
        GameHost.out("clipboard: " + text);
    }
}
