/*
 * A serializer whose handled type is Object, so it accepts a value of any class.
 */
package basetypes.databind.output.std.base.serializer;

import serialapi.core.spi.types.Serializer;

/** Base of serializers that accept any value. */
public abstract class SerializerBase extends Serializer<Object> {
    public SerializerBase() {
        super(Object.class);
    }
}
