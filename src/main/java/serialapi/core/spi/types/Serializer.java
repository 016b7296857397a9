/*
 * Base for serializers bound to one class at construction; the class is fixed and is exposed both
 * as a field and through handledType().
 */
package serialapi.core.spi.types;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;

/** Serializer for one JDK type, found by class or by class name. */
public abstract class Serializer<T> {
    public final Class<T> handledType;

    public Serializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public Class<T> handledType() {
        return handledType;
    }

    public abstract void serialize(T value, ConstructionSpec gen, SerializerProvider provider);
}
