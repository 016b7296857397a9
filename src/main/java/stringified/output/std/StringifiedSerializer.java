/*
 * Scalar serializer that writes any value of the constructor's type as its toString() string.
 */
package stringified.output.std;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

/** Writes a value as its toString() text. */
public class StringifiedSerializer extends ScalarSerializer<Object> {
    public StringifiedSerializer(Class<?> type) {
        super((Class<Object>) type, false);
    }

    @Override
    public void serialize(Object value, ConstructionSpec gen, SerializerProvider provider) {
        // A UUID, for example, is written as its dashed text.
        gen.writeString(value.toString());
    }
}
