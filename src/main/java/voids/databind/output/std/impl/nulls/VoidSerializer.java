/*
 * A scalar serializer that ignores its value and always writes a JSON null; INSTANCE is one shared
 * copy.
 */
package voids.databind.output.std.impl.nulls;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

/** Writes null for Void values. */
public class VoidSerializer extends ScalarSerializer<Object> {
    public static final VoidSerializer INSTANCE = new VoidSerializer();

    public VoidSerializer() {
        // It registers for Object, so nothing here limits it to Void values.
        super(Object.class, false);
    }

    @Override
    public void serialize(Object value, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeNull();
    }
}
