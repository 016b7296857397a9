// Stand-in for Fabric API's received-message events; the host fires them for its "chat" command.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowGame> ALLOW_GAME = EventFactory.createArrayBacked(AllowGame.class, handlers -> (message, overlay) -> {
        for (AllowGame handler : handlers) if (!handler.allowReceiveGameMessage(message, overlay)) return false;
        return true;
    });
    public static final Event<ModifyGame> MODIFY_GAME = EventFactory.createArrayBacked(ModifyGame.class, handlers -> (message, overlay) -> {
        for (ModifyGame handler : handlers) message = handler.modifyReceivedGameMessage(message, overlay);
        return message;
    });
    public static final Event<Game> GAME = EventFactory.createArrayBacked(Game.class, handlers -> (message, overlay) -> {
        for (Game handler : handlers) handler.onReceiveGameMessage(message, overlay);
    });

    private ClientReceiveMessageEvents() {
    }

    @FunctionalInterface
    public interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }

    @FunctionalInterface
    public interface ModifyGame {
        class_2561 modifyReceivedGameMessage(class_2561 message, boolean overlay);
    }

    @FunctionalInterface
    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
