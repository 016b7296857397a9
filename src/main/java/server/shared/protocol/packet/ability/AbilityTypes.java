/*
 * Packet carrying ability types keyed by id. read fills a fresh LinkedHashMap so that the wire
 * order is kept, and write emits the count followed by the id and name strings of each entry.
 */
package server.shared.protocol.packet.ability;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The server's ability types by id: a size, then each id and name. */
@PacketName("abilitytypes")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AbilityTypes implements Packet {

	public Map<String, AbilityType> types;

	@Override
	public void read(ByteBuf buf) {
		int size = BufferIo.readSize(buf);
		types = new LinkedHashMap<>();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the id string is read before the name; a
			// repeated id overwrites the earlier entry.
			types.put(BufferIo.readString(buf), new AbilityType(BufferIo.readString(buf)));
		}
	}

	@Override
	public void write(ByteBuf buf) {
		BufferIo.writeSize(buf, types.size());
		types.forEach((id, type) -> {
			BufferIo.writeString(buf, id);
			BufferIo.writeString(buf, type.name());
		});
	}

	public record AbilityType(String name) {
	}
}
