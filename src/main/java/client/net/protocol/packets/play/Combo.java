/*
 * Carries a combo update as a packet of two doubles followed by two ints, which are read and
 * written in one fixed order.
 */
package client.net.protocol.packets.play;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

@PacketName("combo")
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Combo implements Packet {
    public double booster;
    public double nextBooster;
    public int blocks;
    public int requiredBlocks;

    @Override
    public void readFrom(ByteBuf buf) {
        // The fields are read in the same order that writeTo writes them. With Netty's default
        // big-endian buffers that is 8+8+4+4 = 24 bytes, so changing the order in either method
        // breaks the other side.
        booster = buf.readDouble();
        nextBooster = buf.readDouble();
        blocks = buf.readInt();
        requiredBlocks = buf.readInt();
    }

    @Override
    public void writeTo(ByteBuf buf) {
        buf.writeDouble(booster);
        buf.writeDouble(nextBooster);
        buf.writeInt(blocks);
        buf.writeInt(requiredBlocks);
    }
}
