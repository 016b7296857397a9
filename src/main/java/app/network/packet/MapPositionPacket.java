/*
 * A packet on the "mapposition" channel holding two ints; Lombok adds the accessors, equality and
 * both constructors.
 */
package app.network.packet;

import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The player's point on the dungeon map, in the map's pixels (0..128). */
@PacketName("mapposition")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MapPositionPacket implements Packet {
    public int x;
    public int y;

    @Override
    public void read(ByteBuf buf) {
        // Two 4-byte ints, x then y, in the order write puts them. Nothing here enforces the
        // 0..128 range.
        x = buf.readInt();
        y = buf.readInt();
    }

    @Override
    public void write(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
    }
}
