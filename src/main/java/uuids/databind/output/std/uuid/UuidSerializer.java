package uuids.databind.output.std.uuid;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

import java.util.UUID;

/** Writes a UUID in its canonical text form. */
public class UuidSerializer extends ScalarSerializer<UUID> {
    public UuidSerializer() {
        super(UUID.class, false);
    }

    @Override
    public void serialize(UUID value, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeString(value.toString());
    }
}
