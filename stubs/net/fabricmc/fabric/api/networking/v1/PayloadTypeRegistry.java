// Stand-in for Fabric API's payload type registry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public final class PayloadTypeRegistry<B extends ByteBuf> {
    private static final PayloadTypeRegistry<ByteBuf> S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<ByteBuf> C2S = new PayloadTypeRegistry<>();
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<ByteBuf> playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry<ByteBuf> playC2S() {
        return C2S;
    }

    public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
        }
        return id;
    }

    /** The codec registered for an id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> codec(class_2960 id) {
        return (class_9139<? super B, T>) codecs.get(id);
    }
}
