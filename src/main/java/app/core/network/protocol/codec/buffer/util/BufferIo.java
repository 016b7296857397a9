/*
 * Encodes and decodes protocol values on Netty ByteBufs. Variable-length integers carry 7 bits per
 * byte, and the high bit marks that another byte follows. Byte arrays and strings are prefixed
 * with their length, UUIDs take sixteen bytes and enums travel as ordinals. Packets read and write
 * their own fields. Optional values get a leading boolean flag, so a field must be written and
 * read with matching methods, in the same order, for the flags and prefixes to line up.
 */
package app.core.network.protocol.codec.buffer.util;

import factory.reflection.internal.allocation.ObjectFactory;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

/**
 * Utility methods for reading and writing packets and other types.
 *
 */
public class BufferIo {

	/**
	 * Public and mutable: readPacket allocates every packet through whatever factory this holds at
	 * call time.
	 */
	public static ObjectFactory objectFactory = ObjectFactory.INSTANCE;

	@Marker
	public BufferIo() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	// -------------------- REGION Receiving --------------------

	@Marker
	public static int readVarInt(ByteBuf in) {
		byte current;
		int i = 0;
		int ret = 0;
		do {
			current = in.readByte();
			// Bytes are little-endian groups: 0xAC 0x02 gives 0x2C (44) plus 2 << 7 (256), so 300.
			ret |= (current & 0x7F) << i++ * 7;
			// The check runs after the byte is merged, so five bytes are accepted and a sixth
			// throws. The fifth byte's shift of 28 keeps only its low four bits.
			if (i > 5) {
				throw new RuntimeException("VarInt too big");
			}
		} while ((current & 0x80) == 0x80);
		return ret;
	}

	@Marker
	public static long readVarLong(ByteBuf in) {
		long ret = 0;
		int count = 0;
		byte current;
		// Ends after ten bytes even if the last byte still has its continuation bit set, leaving
		// any later bytes unread.
		while (count < 10) {
			current = in.readByte();
			ret |= (long) (current & 0x7F) << count++ * 7;
			if ((current & 0x80) != 0x80) {
				break;
			}
		}
		return ret;
	}

	@Marker
	public static byte[] readByteArray(ByteBuf in) {
		int length = readVarInt(in);
		// Checks the prefix before allocating, so a corrupt or negative length throws instead of
		// creating a huge array. A five-byte VarInt can decode to a negative value.
		if (length < 0 || length > in.readableBytes()) {
			throw new IndexOutOfBoundsException("Byte array length " + length + " exceeds readable bytes " + in.readableBytes());
		}
		byte[] array = new byte[length];
		in.readBytes(array);
		return array;
	}

	@Marker
	public static String readUtf8String(ByteBuf in) {
		return new String(readByteArray(in), StandardCharsets.UTF_8);
	}

	@Marker
	public static String readString(ByteBuf in) {
		return readNullable(in, BufferIo::readUtf8String);
	}

	@Marker
	public static UUID readUuid(ByteBuf buf) {
		return new UUID(buf.readLong(), buf.readLong());
	}

	@Marker
	public static Packet readInto(ByteBuf in, Packet packet) {
		packet.read(in);
		return packet;
	}

	@Marker
	public static Packet readNullableInto(ByteBuf in, Packet packet, boolean nullAnyway) {
		// When the flag is false, the result is null if nullAnyway is set, otherwise the caller's
		// packet is returned unread.
		return in.readBoolean() ? readInto(in, packet) : nullAnyway ? null : packet;
	}

	@Marker
	public static Packet readNullableInto(ByteBuf in, Packet packet) {
		return readNullableInto(in, packet, false);
	}

	@Marker
	public static Packet readPacket(ByteBuf in, Class<? extends Packet> packet) {
		// The instance comes from objectFactory and only then gets its fields from its own read
		// method.
		Packet p = (Packet) objectFactory.allocate(packet);
		return readInto(in, p);
	}

	@Marker
	public static Packet readPacketWith(ByteBuf in, Class<? extends Packet> packet, ByteBuf nullCheck) {
		return readPacket(in, packet);
	}

	@Marker
	public static Packet readNullablePacket(ByteBuf in, Class<? extends Packet> packet) {
		// readNullable hands the lambda the same buffer as in, so the packet is read from in right
		// after the flag.
		return readNullable(in, b -> readPacketWith(in, packet, b));
	}

	@Marker
	public static <E extends Enum<E>> E readEnum(ByteBuf in, Class<E> enumClass) {
		int value = readVarInt(in);
		// The value indexes the constants in declaration order; reordering them changes the wire
		// meaning, and an out-of-range value throws ArrayIndexOutOfBoundsException.
		return enumClass.getEnumConstants()[value];
	}

	@Marker
	public static <T> T readNullable(ByteBuf in, Function<ByteBuf, T> read) {
		return in.readBoolean() ? read.apply(in) : null;
	}

	@Marker
	public static <T> T readWithDefault(ByteBuf input, Function<ByteBuf, T> reader, T defaultValue) {
		return readOr(input, reader, () -> defaultValue);
	}

	@Marker
	public static <T> T readOr(ByteBuf in, Function<ByteBuf, T> read, Supplier<T> or) {
		// The supplier is only invoked when the flag is false.
		return in.readBoolean() ? read.apply(in) : or.get();
	}

	/** The channel name that leads a channel payload: a nullable string. */
	public static String readChannel(ByteBuf in) {
		return readString(in);
	}

	/** A collection's size, as a VarInt; readLength and readCount are the same. */
	public static int readSize(ByteBuf in) {
		return readVarInt(in);
	}

	public static int readLength(ByteBuf in) {
		return readSize(in);
	}

	public static int readCount(ByteBuf in) {
		return readSize(in);
	}

	/** A four-byte int. */
	public static int readInt(ByteBuf in) {
		return in.readInt();
	}

	// -------------------- ENDREGION Receiving --------------------

	// -------------------- REGION Sending --------------------

	@Marker
	public static void writeVarInt(ByteBuf out, int value) {
		int i = value;
		// -128 masks every bit above the low seven. The unsigned shift lets negative values end
		// after five bytes. For 300 this writes 0xAC, then 0x02.
		while ((i & -128) != 0) {
			out.writeByte(i & 127 | 128);
			i >>>= 7;
		}
		out.writeByte(i);
	}

	@Marker
	public static void writeVarLong(ByteBuf out, long value) {
		long i = value;
		// do-while writes one 0x00 byte for zero; negative longs take ten bytes.
		do {
			byte part = (byte) (i & 0x7F);
			i >>>= 7;
			if (i != 0) {
				part |= 0x80;
			}
			out.writeByte(part);
		} while (i != 0);
	}

	@Marker
	public static void writeByteArray(ByteBuf out, byte[] array) {
		// The prefix counts encoded bytes, not characters, so "é" is prefixed with 2.
		writeVarInt(out, array.length);
		out.writeBytes(array);
	}

	@Marker
	public static void writeStringBytes(ByteBuf out, String string) {
		writeByteArray(out, string.getBytes(StandardCharsets.UTF_8));
	}

	@Marker
	public static void writeString(ByteBuf out, String string) {
		//noinspection Convert2MethodRef
		writeNullable(out, string, (b, s) -> writeStringBytes(b, s));
	}

	@Marker
	public static void writeUuid(ByteBuf out, UUID uuid) {
		out.writeLong(uuid.getMostSignificantBits());
		out.writeLong(uuid.getLeastSignificantBits());
	}

	@Marker
	public static <E extends Enum<E>> void writeEnum(ByteBuf out, E value) {
		writeVarInt(out, value.ordinal());
	}

	@Marker
	public static void writePacket(ByteBuf out, Packet packet) {
		writeNullable(out, packet, (b, p) -> writePacketContent(b, p));
	}

	@Marker
	public static void writePacketContent(ByteBuf out, Packet packet) {
		packet.write(out);
	}

	@Marker
	public static <T> boolean writeNullable(ByteBuf out, T value, BiConsumer<ByteBuf, T> write) {
		boolean nonNull = value != null;
		// The flag is written for null too; the boolean result tells the caller whether a payload
		// followed.
		out.writeBoolean(nonNull);
		if (nonNull) {
			write.accept(out, value);
		}
		return nonNull;
	}

	public static void writeChannel(ByteBuf out, String channel) {
		writeString(out, channel);
	}

	public static void writeSize(ByteBuf out, int size) {
		writeVarInt(out, size);
	}

	public static void writeLength(ByteBuf out, int length) {
		writeSize(out, length);
	}

	public static void writeCount(ByteBuf out, int count) {
		writeSize(out, count);
	}

	public static void writeInt(ByteBuf out, int value) {
		// Fixed four bytes with no VarInt compression, read back by readInt.
		out.writeInt(value);
	}

	// -------------------- ENDREGION Sending --------------------
}
