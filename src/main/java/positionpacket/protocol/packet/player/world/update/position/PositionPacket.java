/*
 * Carries the player's block coordinates as three big-endian ints, x then y then z, so the packet
 * body is 12 bytes. The read and write methods use the same field order.
 */
package positionpacket.protocol.packet.player.world.update.position;

import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Where the server has the player: block coordinates. */
@PacketName("position")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PositionPacket implements Packet {
    public int x;
    public int y;
    public int z;

    @Override
    public void read(ByteBuf buf) {
        // Fields are read in the order write puts them; swapping any two would mix up the axes.
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void write(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }
}
