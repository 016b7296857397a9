package app.core.network.protocol.codec.buffer.util;

/** {@link BufferIo} under the name that some packets call it by. */
public final class BufferCodec extends BufferIo {
}
