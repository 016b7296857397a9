// Stand-in for Fabric API's client play networking: receivers by payload id; sent payloads are
// encoded with their registered codec and printed by the host as "payload-out: ID HEX".
package net.fabricmc.fabric.api.client.networking.v1;

import host.GameHost;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * Encodes and prints the payload even when no world is joined, unlike Fabric API, which throws
     * IllegalStateException when not in game.
     */
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<? super ByteBuf, class_8710> codec = PayloadTypeRegistry.playC2S().codec(id);
        if (codec == null) throw new IllegalArgumentException("Payload " + id + " is not registered for sending");
        ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, payload);
        GameHost.out("payload-out: " + id + " " + ByteBufUtil.hexDump(buf));
    }

    /** Decodes a payload that the server sent and hands it to its receiver; false when none takes it. */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_2960 id, byte[] body) {
        class_9139<? super ByteBuf, class_8710> codec = PayloadTypeRegistry.playS2C().codec(id);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (codec == null || handler == null) return false;
        handler.receive(codec.decode(Unpooled.wrappedBuffer(body)), new Context(class_310.method_1551()));
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver is handed beside the payload. */
    public static final class Context {
        private final class_310 client;

        Context(class_310 client) {
            this.client = client;
        }

        public class_310 client() {
            return client;
        }

        public class_746 player() {
            return client.field_1724;
        }
    }
}
