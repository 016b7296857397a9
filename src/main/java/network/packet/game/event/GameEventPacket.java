/*
 * Carries one EventType as a network packet named gameevent: read fills type from the buffer and
 * write puts it back through BufferCodec, so both ends need the same EventType set.
 */
package network.packet.game.event;

import app.core.network.protocol.codec.buffer.util.BufferCodec;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("gameevent")
@Setter
@Getter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class GameEventPacket implements Packet
{
	public EventType type;

	/**
	 * Each constant pairs with the text shown to players, and the Lombok getter exposes it as
	 * displayName.
	 */
	public enum EventType
	{
		NONE(""),
		MYTHICAL_EVENT("§dМифический эвент"),
		GOLDEN_CHIN("§6Золотая лихорадка"),
		ANCIENT_GUARDIAN("§cДревний страж"),
		GENEROUS_OWL("§bЩедрая сова");

		@Getter
		public final String displayName;

		@Marker
		EventType(String displayName)
		{
			this.displayName = displayName;
		}
	}

	@Override
	@Marker
	public void read(ByteBuf buf)
	{
		this.type = BufferCodec.readEnum(buf, EventType.class);
	}

	@Override
	@Marker
	public void write(ByteBuf buf)
	{
		BufferCodec.writeEnum(buf, this.type);
	}

	@Override
	@Marker
	public String toString()
	{
		// Goes through getType, so a packet whose type was never set prints as null.
		return "GameEvent(type=" + this.getType() + ")";
	}

}
