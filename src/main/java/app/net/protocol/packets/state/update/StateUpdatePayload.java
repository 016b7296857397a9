/*
 * A packet on the "stateupdate" channel carrying one string, written and read in BufferIo's string
 * form.
 */
package app.net.protocol.packets.state.update;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;

/** The server's state update: the player's signed token, or null when it has none. */
@PacketName("stateupdate")
public class StateUpdatePayload implements Packet {
    public String token;

    public StateUpdatePayload() {
    }

    public StateUpdatePayload(String token) {
        this.token = token;
    }

    @Override
    public void read(ByteBuf buf) {
        // Overriding read alone is enough, because readFrom and decode reach it through Packet's
        // defaults; write does the same for writing.
        token = BufferIo.readString(buf);
    }

    @Override
    public void write(ByteBuf buf) {
        BufferIo.writeString(buf, token);
    }
}
