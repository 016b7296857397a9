// Stand-in for the chat HUD: each added line is printed by the stand-in host as "chat-hud: TEXT".
package net.minecraft;

import host.GameHost;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<class_2561> messages = new ArrayList<>();

    /** addMessage */
    public void method_1812(class_2561 message) {
        messages.add(0, message);
        while (messages.size() > 100) messages.remove(messages.size() - 1);
        GameHost.out("chat-hud: " + message.getString());
    }

    /** clear */
    public void method_1808(boolean clearHistory) {
        messages.clear();
    }

    public List<class_2561> messages() {
        return messages;
    }
}
