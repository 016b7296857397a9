/*
 * Reads and writes a list of staff types as an int count followed by name and model-id pairs, kept
 * in an insertion-ordered map keyed by model id. read and write use the same field order, so
 * entries are re-sent in map order.
 */
package protocol.packets.staff.types;

import app.core.network.protocol.codec.buffer.util.BufUtil;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("stafftypes")
@Data
@AllArgsConstructor
public class StaffTypes implements Packet {

    // Keyed by model id, in the order received.
    public Map<Integer, StaffType> types;

    @Marker
    public StaffTypes() {
    }

    @Override
    @Marker
    public void read(ByteBuf buf) {
        int size = BufUtil.readInt(buf);
        types = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates constructor arguments left to right, so the name is read before the
            // model id, matching writeType.
            StaffType type = new StaffType(BufUtil.readString(buf), BufUtil.readInt(buf));
            // A repeated model id replaces the earlier value but keeps its first position, so
            // write may send a smaller count than was read.
            types.put(type.modelId(), type);
        }
    }

    @Override
    @Marker
    public void write(ByteBuf buf) {
        BufUtil.writeInt(buf, types.size());
        types.values().forEach(t -> writeType(buf, t));
    }

    @Marker
    public static void writeType(ByteBuf buf, StaffType type) {
        BufUtil.writeString(buf, type.name());
        BufUtil.writeInt(buf, type.modelId());
    }

    public record StaffType(String name, int modelId) {
    }

}
