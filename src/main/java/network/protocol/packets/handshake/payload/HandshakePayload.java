/*
 * Carries a server name and version as a packet. read and write use the same order, a BufferIo
 * string then a 4-byte int, so each decodes what the other encodes. UNKNOWN holds the name
 * "UNKNOWN" with version 0.
 */
package network.protocol.packets.handshake.payload;

import app.core.network.protocol.codec.buffer.util.BufferIo;

import io.netty.buffer.ByteBuf;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

/**
 * 服务器信息数据包，包含名称与版本
 */
@NoArgsConstructor
@EqualsAndHashCode
@PacketName("serverinfo")
public class HandshakePayload implements Packet {
	@Setter
	public int version;
	
	@Setter
	@Getter
	public String name;
	
	public static final HandshakePayload UNKNOWN = new HandshakePayload("UNKNOWN", 0);
	
	public HandshakePayload(String name, int version) {
		this.name = name;
		this.version = version;
	}
	
	@Override
	public void read(ByteBuf buf) {
		name = BufferIo.readString(buf);
		version = buf.readInt();
	}
	
	public int getVersion() {
		return version;
	}
	
	@Override
	public void write(ByteBuf buf) {
		BufferIo.writeString(buf, name);
		buf.writeInt(version);
	}
	
	@Override
	public String toString() {
		// Name "srv" with version 3 renders as "srv-3"; a null name renders as "null".
		return "%s-%s".formatted(name, version);
	}
}
