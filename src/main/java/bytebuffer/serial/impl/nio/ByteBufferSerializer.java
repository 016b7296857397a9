/*
 * Serializes a ByteBuffer's unread bytes, from its position to its limit, through the generator's
 * binary writer.
 */
package bytebuffer.serial.impl.nio;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

import java.nio.ByteBuffer;

/** Writes the remaining bytes of a buffer as base64, leaving its position alone. */
public class ByteBufferSerializer extends ScalarSerializer<ByteBuffer> {
    public ByteBufferSerializer() {
        super(ByteBuffer.class, false);
    }

    @Override
    public void serialize(ByteBuffer value, ConstructionSpec gen, SerializerProvider provider) {
        // The duplicate has its own position, so reading from it leaves the caller's position and
        // limit as they were; position 2 with limit 10 writes 8 bytes.
        ByteBuffer copy = value.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        gen.writeBinary(bytes);
    }
}
