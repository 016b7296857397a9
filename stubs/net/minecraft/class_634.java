// Stand-in for the client play network handler: chat commands and messages leave as host output lines.
package net.minecraft;

import host.GameHost;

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
        GameHost.out("chat-out: " + message);
    }
}
