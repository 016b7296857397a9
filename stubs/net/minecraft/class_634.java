// Stand-in for the client play network handler: chat commands and messages leave as host output lines, a chat
// message after Fabric's MODIFY_CHAT callbacks have changed it.
package net.minecraft;

import host.GameHost;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_634 {
    /** The tab list: the host's "tab" command adds a player. */
    public final List<class_640> players = new ArrayList<>();

    /** getPlayerList */
    public Collection<class_640> method_2880() {
        return players;
    }

    /** sendChatCommand */
    public void method_45730(String command) {
        GameHost.out("command: " + command);
    }

    /** sendChatMessage */
    public void method_45729(String message) {
        GameHost.out("chat-out: " + ClientSendMessageEvents.MODIFY_CHAT.invoker().modifySendChatMessage(message));
    }
}
