/*
 * Hourly quest types keyed by an integer index. read and write mirror each other field for field.
 */
package packets.fishing.quest;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Value;

/**
 * The server's hourly quest types by index: a size, then each index (int), name, translation key,
 * description and priority (int).
 */
@PacketName("hourlyquesttypes")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HourlyQuestTypes implements Packet {

	public Map<Integer, HourlyQuestType> types;

	@Override
	public void read(ByteBuf buf) {
		int size = BufferIo.readSize(buf);
		types = new LinkedHashMap<>();
		for (int i = 0; i < size; i++) {
			// The argument order fixes the wire order: index, name, translation key, description,
			// then priority. A repeated index keeps its first slot but takes the later values.
			types.put(buf.readInt(), new HourlyQuestType(BufferIo.readString(buf), BufferIo.readString(buf), BufferIo.readString(buf), buf.readInt()));
		}
	}

	@Override
	public void write(ByteBuf buf) {
		BufferIo.writeSize(buf, types.size());
		types.forEach((index, type) -> {
			// Keys are written as raw ints, matching readInt in read.
			buf.writeInt(index);
			BufferIo.writeString(buf, type.getName());
			BufferIo.writeString(buf, type.getTranslationKey());
			BufferIo.writeString(buf, type.getDescription());
			buf.writeInt(type.getPriority());
		});
	}

	/**
	 * Lombok's Value makes the fields private and final with getters, and write relies on those
	 * getters.
	 */
	@Value
	public static class HourlyQuestType {
		String name;
		String translationKey;
		String description;
		int priority;
	}
}
