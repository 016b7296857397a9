/*
 * Base for serializers of one fixed type, given at construction, that write values through a
 * JsonGenerator.
 */
package serializerbase.core.std;

import generation.core.json.io.output.JsonGenerator;
import providers.databind.output.provider.SerializerProvider;

/** Serializer registered for values of one type. */
public abstract class ValueSerializer<T> {
    public final Class<T> handledType;

    public ValueSerializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void serialize(T value, JsonGenerator gen, SerializerProvider provider);
}
