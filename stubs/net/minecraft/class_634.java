// Stand-in for the client play network handler: chat commands and messages leave as host output lines.
package net.minecraft;

import host.GameHost;

public class class_634 {
    /** sendChatCommand */
    public void method_45730(String command) {
        GameHost.out("command: " + command);
    }

    /** sendChatMessage */
    public void method_45729(String message) {
        GameHost.out("chat-out: " + message);
    }
}
