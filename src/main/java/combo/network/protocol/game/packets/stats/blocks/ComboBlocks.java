/*
 * Carries a single int block count as a named packet. The value goes out as one 4-byte int in
 * writeTo and comes back the same way in readFrom, so both sides must keep that one-field layout.
 * Equality, hash and text form all depend only on the block count.
 */
package combo.network.protocol.game.packets.stats.blocks;

import io.netty.buffer.ByteBuf;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("comboblocks")
public class ComboBlocks implements Packet
{
    public int blocks;

    @Marker
    public int getBlocks() {
        return blocks;
    }

    @Override
    @Marker
    public void writeTo(ByteBuf buf) {
        // This is the packet's whole wire body. readFrom must read exactly one int to stay in step
        // with it.
        buf.writeInt(blocks);
    }

    @Marker
    public ComboBlocks(int blocks) {
        this.blocks = blocks;
    }

    @Marker
    public ComboBlocks() {

    }

    @Override
    @Marker
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ComboBlocks)) return false;
        final ComboBlocks other = (ComboBlocks)o;
        // Asking the other object to accept this one keeps equals symmetric when a subclass
        // overrides canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getBlocks() != other.getBlocks()) return false;
        return true;
    }

    @Marker
    public boolean canEqual(final Object other) {
        return other instanceof ComboBlocks;
    }

    @Override
    @Marker
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // With blocks = 3, this gives 1 * 59 + 3 = 62.
        result = result * PRIME + this.getBlocks();
        return result;
    }

    @Override
    @Marker
    public String toString() {
        return "ComboBlocks(blocks=" + this.getBlocks() + ")";
    }

    @Override
    @Marker
    public void readFrom(ByteBuf buf) {
        blocks = buf.readInt();
    }

    @Marker
    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }
}
