/*
 * Contract for reading one value from a ValueReader within a CodecContext. The typed overload
 * ignores its ValueType by default, so a codec that depends on the requested type must override
 * it.
 */
package codec.api.core.spi;

import java.io.IOException;

import contexts.codec.api.core.model.resolution.CodecContext;
import types.value.api.core.model.reflect.ValueType;
import valuereader.core.model.access.api.values.ValueReader;

/** Reads values of one type; reading as a given type reads as its own type by default. */
public interface Codec<T> {
    Object readValue(ValueReader reader, CodecContext context) throws IOException;

    default Object readValue(ValueReader reader, CodecContext context, ValueType type) throws IOException {
        return readValue(reader, context);
    }
}
