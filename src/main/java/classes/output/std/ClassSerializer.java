package classes.output.std;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

/** Writes a class as its name. */
public class ClassSerializer extends ScalarSerializer<Class> {
    public ClassSerializer() {
        super(Class.class, false);
    }

    @Override
    public void serialize(Class value, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeString(value.getName());
    }
}
