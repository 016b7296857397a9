/*
 * A packet that maps boss ids to Boss records. write sends the entry count, then for each entry
 * the id, the name, the display name and a long spawn time. read expects exactly that order, so
 * the two methods must change together.
 */
package bosses.network.packet;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;
import java.util.LinkedHashMap;
import java.util.Map;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The server's bosses by id: each boss's name, its display name and when it next spawns (epoch milliseconds). */
@PacketName("bosstimers")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BossTimers implements Packet {
    public Map<String, Boss> bosses;

    @Override
    public void read(ByteBuf buf) {
        // A LinkedHashMap keeps the wire order. A repeated id keeps the later Boss.
        bosses = new LinkedHashMap<>();
        for (int i = BufferIo.readSize(buf); i > 0; i--) {
            // Java evaluates arguments from left to right, so the two strings are read as name and
            // then display name, matching write.
            bosses.put(BufferIo.readString(buf), new Boss(BufferIo.readString(buf), BufferIo.readString(buf), buf.readLong()));
        }
    }

    @Override
    public void write(ByteBuf buf) {
        BufferIo.writeSize(buf, bosses.size());
        bosses.forEach((id, boss) -> {
            BufferIo.writeString(buf, id);
            BufferIo.writeString(buf, boss.name());
            BufferIo.writeString(buf, boss.displayName());
            buf.writeLong(boss.spawnAt());
        });
    }

    public record Boss(String name, String displayName, long spawnAt) {
    }
}
