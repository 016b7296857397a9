/*
 * Abstract subclass of SerializerBase that adds only a public no-argument constructor.
 */
package serializerbase.databind.output.std.base.support;

import basetypes.databind.output.std.base.serializer.SerializerBase;

import unnamed.Marker;

public abstract class AbstractSerializer extends SerializerBase
{
    @Marker
    public AbstractSerializer() {
    }
}
