/*
 * Pet types keyed by id. read and write use the same field order, so each side must write exactly
 * what the other reads.
 */
package packet.protocol.types.pet;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The server's pet types by id: a size, then each id, name, material and custom model data. */
@PacketName("pettypes")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PetTypes implements Packet {

	public Map<String, PetType> types;

	@Override
	public void read(ByteBuf buf) {
		int size = BufferIo.readSize(buf);
		// A new ordered map on every read keeps the entries in wire order.
		types = new LinkedHashMap<>();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the key is read first, then the name, the
			// material and the int. A repeated id keeps its first position but takes the later
			// values.
			types.put(BufferIo.readString(buf), new PetType(BufferIo.readString(buf), BufferIo.readString(buf), buf.readInt()));
		}
	}

	@Override
	public void write(ByteBuf buf) {
		BufferIo.writeSize(buf, types.size());
		types.forEach((id, type) -> {
			BufferIo.writeString(buf, id);
			BufferIo.writeString(buf, type.name());
			BufferIo.writeString(buf, type.material());
			// The int is written raw, four bytes, where the other fields go through BufferIo.
			buf.writeInt(type.data());
		});
	}

	public record PetType(String name, String material, int data) {
	}
}
