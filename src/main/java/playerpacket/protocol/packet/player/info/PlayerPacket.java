/*
 * Adds no fields of its own: the encoding and x, y and z come from PositionPacket, and only the
 * packet name differs.
 */
package playerpacket.protocol.packet.player.info;

import app.network.protocol.packet.meta.annotations.naming.PacketName;
import positionpacket.protocol.packet.player.world.update.position.PositionPacket;

/** The server's player info: the player's position, as a position packet carries it, on its own channel. */
@PacketName("player")
public class PlayerPacket extends PositionPacket {
    public PlayerPacket() {
    }

    public PlayerPacket(int x, int y, int z) {
        super(x, y, z);
    }
}
