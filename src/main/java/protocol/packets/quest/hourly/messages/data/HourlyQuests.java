/*
 * Reads and writes the hourly quest packet. The layout is a size, then for each quest its type's
 * id, name, type and key strings and target, followed by an int progress and a long of remaining
 * milliseconds. The read method rebuilds the map in wire order, and write emits entries in map
 * order with the same layout, so the two must stay mirror images.
 */
package protocol.packets.quest.hourly.messages.data;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import data.quest.types.HourlyQuestTypes.HourlyQuestType;
import io.netty.buffer.ByteBuf;
import java.util.LinkedHashMap;
import java.util.Map;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The player's hourly quests: each quest's kind, then its progress and the milliseconds it has left. */
@PacketName("hourlyquests")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HourlyQuests implements Packet {
    public Map<HourlyQuestType, HourlyQuest> quests;

    @Override
    public void read(ByteBuf buf) {
        // LinkedHashMap keeps quests in the order the server sent them; a key equal to an earlier
        // one replaces that quest but keeps the earlier position.
        quests = new LinkedHashMap<>();
        for (int i = BufferIo.readSize(buf); i > 0; i--) {
            // Relies on Java evaluating arguments left to right, so the id, the three strings and
            // the target are consumed in wire order.
            HourlyQuestType type = new HourlyQuestType(buf.readInt(), BufferIo.readString(buf), BufferIo.readString(buf), BufferIo.readString(buf), buf.readInt());
            quests.put(type, new HourlyQuest(buf.readInt(), buf.readLong()));
        }
    }

    @Override
    public void write(ByteBuf buf) {
        BufferIo.writeSize(buf, quests.size());
        // The field order here must match read exactly; a size of 0 writes only the size.
        quests.forEach((type, quest) -> {
            buf.writeInt(type.id());
            BufferIo.writeString(buf, type.name());
            BufferIo.writeString(buf, type.type());
            BufferIo.writeString(buf, type.key());
            buf.writeInt(type.target());
            buf.writeInt(quest.progress());
            buf.writeLong(quest.durationMs());
        });
    }

    public record HourlyQuest(int progress, long durationMs) {
    }
}
