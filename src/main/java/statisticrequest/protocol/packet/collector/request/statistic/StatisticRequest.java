/*
 * Packet carrying a level and a string-to-string statistic map. write emits the level, then the
 * entry count, then the key and value of each entry, and read follows the same order.
 */
package statisticrequest.protocol.packet.collector.request.statistic;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The player's level and the statistic entries that changed with it (key, JSON value). */
@PacketName("statisticrequest")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class StatisticRequest implements Packet {
    public int level;
    public Map<String, String> data = new HashMap<>();

    @Override
    public void read(ByteBuf buf) {
        level = BufferIo.readVarInt(buf);
        data = new HashMap<>();
        // The key string is read before its value; a repeated key keeps the last value.
        for (int i = BufferIo.readSize(buf); i > 0; i--) data.put(BufferIo.readString(buf), BufferIo.readString(buf));
    }

    @Override
    public void write(ByteBuf buf) {
        BufferIo.writeVarInt(buf, level);
        BufferIo.writeSize(buf, data.size());
        // HashMap order is unspecified, so entries may be written in a different order than they
        // were read.
        data.forEach((key, value) -> {
            BufferIo.writeString(buf, key);
            BufferIo.writeString(buf, value);
        });
    }
}
