/*
 * Packet carrying a string-to-string map. Lombok generates the constructors and accessors.
 */
package statistic.network.packet.impl.info;

import app.core.network.protocol.codec.buffer.util.BufferIo;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.__;

@PacketName("statisticinfo")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class StatisticInfo implements Packet {

    public Map<String, String> data;

    // Wire format: entry count, then each key and value as strings.
    @Override
    @__
    public void read(ByteBuf buf) {
        int size = BufferIo.readInt(buf);

        // Each read starts a new HashMap, so any earlier contents are dropped. If a key repeats,
        // the later value wins. A size of zero or less leaves the map empty.
        data = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key string is read before the value
            // string.
            data.put(BufferIo.readString(buf), BufferIo.readString(buf));
        }
    }

    @__
    public static void writeEntry(ByteBuf buf, String key, String value) {
        // Writes the key first, then the value, the same order read expects.
        BufferIo.writeString(buf, key);
        BufferIo.writeString(buf, value);
    }

    @Override
    @__
    public void write(ByteBuf buf) {
        // data must be set before writing, because the no-args constructor leaves it null.
        BufferIo.writeInt(buf, data.size());
        // Entries are written in the map's iteration order. Only the count has to match what read
        // expects.
        data.forEach((k, v) -> writeEntry(buf, k, v));
    }

}
