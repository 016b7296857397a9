/*
 * Carries a string-to-string map as the "claninfo" packet: write sends an int count followed by
 * each key and value string, and read rebuilds a new HashMap from that same layout.
 */
package client.network.packets.types.clan;

import app.core.network.protocol.codec.buffer.util.BufferIo;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

@PacketName("claninfo")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ClanInfo implements Packet {

    public Map<String, String> data;

    @Override
    public void read(ByteBuf buf) {
        int size = BufferIo.readInt(buf);
        this.data = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read before its value; a
            // repeated key overwrites the earlier value.
            this.data.put(BufferIo.readString(buf), BufferIo.readString(buf));
        }
    }

    public static void writeEntry(ByteBuf buf,String key,String value)  {
        BufferIo.writeString(buf,key);
        BufferIo.writeString(buf,value);
    }

    @Override
    public void write(ByteBuf buf) {
        // The count comes first so read knows how many pairs to consume.
        BufferIo.writeInt(buf, data.size());
        this.data.forEach((key,value)->writeEntry(buf,key,value));
    }
}
