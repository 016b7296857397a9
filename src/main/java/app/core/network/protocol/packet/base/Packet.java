/*
 * Default reading and writing methods that call each other in a ring, with three names per
 * direction. A packet breaks each ring by overriding one method per direction; with no override,
 * any call cycles until the stack overflows.
 */
package app.core.network.protocol.packet.base;

import io.netty.buffer.ByteBuf;

/**
 * A typed packet of the mod's channel payload, named by its {@code @PacketName}. A packet overrides one
 * reading and one writing method of any of its conventions (read/write, readFrom/writeTo,
 * decode/encode); each method of a convention falls through to the next, so every name reaches it.
 */
public interface Packet {
	/**
	 * For example, StateUpdatePayload overrides read, so readFrom goes to decode, then to read,
	 * and stops at the override. AbilityTimers overrides readFrom, so read stops there at once.
	 */
	default void read(ByteBuf buf) {
		readFrom(buf);
	}

	default void readFrom(ByteBuf buf) {
		decode(buf);
	}

	default void decode(ByteBuf buf) {
		read(buf);
	}

	default void write(ByteBuf buf) {
		writeTo(buf);
	}

	default void writeTo(ByteBuf buf) {
		encode(buf);
	}

	default void encode(ByteBuf buf) {
		write(buf);
	}
}
