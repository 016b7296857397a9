/*
 * Packet that carries an ordered list of strings. It is encoded through BufferIo as a varint count
 * followed by each string in turn. read and write mirror each other, so a list written by write
 * reads back with the same order and contents.
 */
package packets.network.protocol.game.runes;

import app.core.network.protocol.codec.buffer.util.BufferIo;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("activerunes")
@Getter
@Setter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ActiveRunes implements Packet {
    public List<String> data;

    @Marker
    @Override
    public void read(ByteBuf buffer) {
        // The count prefix alone decides how many strings are read; a count of zero yields an
        // empty list.
        int length = BufferIo.readVarInt(buffer);
        // A fresh list replaces any earlier contents, so reading into the same instance twice does
        // not append.
        this.data = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            data.add(BufferIo.readString(buffer));
        }
    }

    @Marker
    @Override
    public void write(ByteBuf buffer) {
        // Sending the size first tells read how many strings follow; data must be non-null here or
        // size() throws.
        BufferIo.writeVarInt(buffer, data.size());
        data.forEach(d -> BufferIo. writeString(buffer, d));
    }
}
