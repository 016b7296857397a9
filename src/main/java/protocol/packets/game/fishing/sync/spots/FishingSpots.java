/*
 * Encodes and decodes a packet carrying fishing spots keyed by id. On the wire it is a varint
 * count, then each spot's id and name as strings; decode rebuilds the map and encode writes its
 * values through writeSpot.
 */
package protocol.packets.game.fishing.sync.spots;

import app.core.network.protocol.codec.buffer.util.BufferCodec;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("fishingpots")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FishingSpots implements Packet {

	public Map<String, FishingSpot> spots;

	@Override
	@Marker
	public void decode(ByteBuf buf) {
		final var size = BufferCodec.readVarInt(buf);
		// LinkedHashMap keeps arrival order, so re-encoding writes spots in the order they were
		// read.
		spots = new LinkedHashMap<>();

		for (var i = 0; i < size; i++) {
			// Arguments are evaluated left to right, so the first string read is the id and the
			// second the name, matching writeSpot.
			final var spot = new FishingSpot(
					BufferCodec.readString(buf),
					BufferCodec.readString(buf)
			);

			// A repeated id replaces the earlier entry: a count of 3 with two equal ids leaves 2
			// spots.
			spots.put(spot.id(), spot);
		}
	}

	@Override
	@Marker
	public void encode(ByteBuf buf) {
		BufferCodec.writeVarInt(buf, spots.size());
		spots.values().forEach(spot -> writeSpot(buf, spot));
	}

	@Marker
	public static void writeSpot(ByteBuf buf, FishingSpot spot) {
		BufferCodec.writeString(buf, spot.id());
		BufferCodec.writeString(buf, spot.name());
	}

	public record FishingSpot(String id, String name) { }

}
