/*
 * Looks codecs up by the raw class of a ValueType and wraps classes in ValueTypes on request; a
 * class with no codec throws SerializationException.
 */
package contexts.codec.api.core.model.resolution;

import java.util.Map;

import codec.api.core.spi.Codec;
import serialization.core.api.error.mapping.exception.SerializationException;
import types.value.api.core.model.reflect.ValueType;

/** The codecs registered by value class, and the types that codecs are looked up by. */
public class CodecContext {
    public final Map<Class<?>, Codec<Object>> codecs;

    public CodecContext(Map<Class<?>, Codec<Object>> codecs) {
        this.codecs = codecs;
    }

    public ValueType typeOf(Class<?> cls) {
        return new ValueType(cls);
    }

    public Codec<Object> codecFor(ValueType type) throws SerializationException {
        // The lookup matches the exact class only, so a codec registered for Number is not found
        // for Integer.
        Codec<Object> codec = codecs.get(type.rawClass);
        if (codec == null) {
            throw new SerializationException(null, "No codec registered for " + type);
        }
        return codec;
    }
}
