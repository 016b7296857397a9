/*
 * A network packet that carries potion timer entries keyed by potion id. On the wire it is a count
 * followed by, per entry, an int id, an int level and a long duration. write emits entries in the
 * map's iteration order. read rebuilds a new HashMap from the same layout, so both methods must
 * keep the same field order.
 */
package potions.network.packet.sync.timers;

import app.core.network.protocol.codec.buffer.util.BufferCodec;

import potions.network.packet.sync.timers.PotionEntry;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

/**
 * Packet carrying potion timer entries keyed by potion id
 */
@PacketName("potiontimers")
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class PotionData implements Packet {

    @Getter @Setter
    public Map<Integer, PotionEntry> data;

    @Marker
    public PotionData(int id, int level, long duration) {
        // Map.of gives an immutable one-entry map, so putting into it later throws. read and the
        // setter replace the map rather than change it.
        this.data = Map.of(
            id, new PotionEntry(id, level, duration)
        );
    }

    @Marker
    public PotionData() {

    }

    @Override
    @Marker
    public void read(ByteBuf buf) {
        int count = BufferCodec.readCount(buf);
        this.data = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int id = buf.readInt();
            int level = buf.readInt();
            long duration = buf.readLong();
            // If an id repeats in the stream, only the last entry for it is kept.
            this.data.put(id, new PotionEntry(id, level, duration));
        }
    }

    @Override
    @Marker
    public void write(ByteBuf buf) {
        BufferCodec.writeCount(buf, data.size());

        data.forEach((key, entry) -> writeEntry(buf, key, entry));
    }

    /**
     * Write an entry to the given buffer
     * @param buf the buffer
     * @param id the potion id
     * @param entry the entry data
     */
    @Marker
    public static void writeEntry(ByteBuf buf, Integer id, PotionEntry entry) {
        buf.writeInt(id);
        buf.writeInt(entry.getLevel());
        buf.writeLong(entry.getDuration());
    }

}
