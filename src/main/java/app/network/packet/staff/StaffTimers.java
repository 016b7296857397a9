/*
 * Packet named "stafftimers" carrying a map from int item id to long timestamp, built empty, from
 * a whole map, or from one pair. The wire layout is a length prefix followed by one int key and
 * one long value per entry, and read and write use the same layout.
 */
package app.network.packet.staff;

import app.core.network.protocol.codec.buffer.util.BufferCodec;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.Marker;

@PacketName("stafftimers")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class StaffTimers implements Packet {

	public Map<Integer, Long> timers;

	@Marker
	public StaffTimers(int itemId, long timestamp) {
		// Map.of gives an immutable one-entry map; read later replaces it with a new HashMap.
		timers = Map.of(itemId, timestamp);
	}

	@Marker
	@Override
	public void read(ByteBuf byteBuf) {
		// Repeated keys in the stream overwrite each other, so the map can hold fewer than size
		// entries.
		int size = BufferCodec.readLength(byteBuf);

		timers = new HashMap<>();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the int key is read before the long
			// value, matching writeEntry.
			timers.put(byteBuf.readInt(), byteBuf.readLong());
		}
	}

	@Marker
	@Override
	public void write(ByteBuf byteBuf) {
		BufferCodec.writeLength(byteBuf, timers.size());
		timers.forEach((key, value) -> writeEntry(byteBuf, key, value));
	}

	@Marker
	public static void writeEntry(ByteBuf byteBuf, Integer key, Long value) {
		byteBuf.writeInt(key);
		byteBuf.writeLong(value);
	}

}
