// Stand-in for Fabric API's sent-message events: MODIFY_CHAT, fired where the stand-in network handler sends a
// chat message, hands each callback the message the one before gave back.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class ClientSendMessageEvents {
    public static final Event<ModifyChat> MODIFY_CHAT = EventFactory.createArrayBacked(ModifyChat.class, handlers -> message -> {
        for (ModifyChat handler : handlers) message = handler.modifySendChatMessage(message);
        return message;
    });

    private ClientSendMessageEvents() {
    }

    @FunctionalInterface
    public interface ModifyChat {
        String modifySendChatMessage(String message);
    }
}
