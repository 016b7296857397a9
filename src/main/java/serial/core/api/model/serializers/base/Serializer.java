/*
 * Abstract contract for writing values of one handled type to a ConstructionSpec, either plainly
 * or with type information from a TypeHandler; subclasses supply all three methods.
 */
package serial.core.api.model.serializers.base;

import generators.core.json.write.spec.ConstructionSpec;
import providers.lookup.api.model.Provider;
import typing.handler.api.model.TypeHandler;

/** Serializer that writes values through a generator, with or without a type handler. */
public abstract class Serializer<T> {
    public abstract void serialize(T value, ConstructionSpec generator, Provider provider);

    public abstract void serializeWithType(T value, ConstructionSpec generator, Provider provider, TypeHandler typeHandler);

    public abstract Class handledType();
}
