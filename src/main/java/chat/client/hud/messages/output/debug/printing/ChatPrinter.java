package chat.client.hud.messages.output.debug.printing;

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess;

import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

public final class ChatPrinter {
    // Prints message to standard output, with optional pre-caption; returns the message.
    @Marker
    public static final Object printMessage(Object msg, @Nullable String caption) {
        // String.valueOf turns a null message into "null" instead of throwing.
        String text = String.valueOf(msg);
        if (caption != null)
            text = caption + ": " + text;

        System.out.println(text);
        // Returns the original object, not the captioned string, so the call can wrap an
        // expression inline.
        return msg;
    }

    // Sends message to chat, with optional pre-caption; returns the message.
    @Marker
    public static final Object sendChatMessage(Object msg, @Nullable String caption) {
        class_338 chatHud = ClientAccess.INSTANCE.getClient().field_1705.method_1743();
        String text = String.valueOf(msg);
        if (caption != null)
            text = caption + ": " + text;
        chatHud.method_1812(class_2561.method_30163(text));
        return msg;
    }
}
