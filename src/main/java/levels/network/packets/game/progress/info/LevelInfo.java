/*
 * Encodes and decodes a level-progress packet: the level as a varint, then money, blocks and a
 * max-level flag, with the required money and blocks following only when the flag is false. write
 * and read must keep this same field order, or a reader falls out of step with the writer.
 */
package levels.network.packets.game.progress.info;

import app.core.network.protocol.codec.buffer.util.BufferCodec;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("levelinfo")
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class LevelInfo implements Packet {

    public int level;
    public double money;
    public double requiredMoney;
    public int blocks;
    public int requiredBlocks;
    public boolean maxLevel;

    @Override
    @Marker
    public void write(ByteBuf buf) {
        BufferCodec.writeVarInt(buf, level);
        buf.writeDouble(money);
        buf.writeInt(blocks);
        buf.writeBoolean(maxLevel);
        // At max level the two required values are not sent, so the packet ends after the flag.
        if (maxLevel) return;
        buf.writeDouble(requiredMoney);
        buf.writeInt(requiredBlocks);
    }

    @Override
    @Marker
    public void read(ByteBuf buf) {
        level = BufferCodec.readVarInt(buf);
        money = buf.readDouble();
        blocks = buf.readInt();
        // The assignment stores the flag before it is tested, and at max level requiredMoney and
        // requiredBlocks keep whatever values this object already held.
        if (maxLevel = buf.readBoolean()) return;
        requiredMoney = buf.readDouble();
        requiredBlocks = buf.readInt();
    }
}
