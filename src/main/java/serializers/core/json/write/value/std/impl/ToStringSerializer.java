package serializers.core.json.write.value.std.impl;

import generation.core.json.io.output.JsonGenerator;

import providers.databind.output.provider.SerializerProvider;

import serializerbase.core.std.ValueSerializer;

import unnamed.Marker;

/**
 * Serializer that converts values to Strings (using <code>toString()</code>)
 * and writes them out as JSON Strings.
 */
@Deprecated
public class ToStringSerializer
    extends ValueSerializer<Object>
{
    public @Marker ToStringSerializer()
    {
        // Registered for Object, so values of any type are accepted.
        super(Object.class);
    }

    @Override
    public @Marker void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
        // Writes the toString() text as a quoted JSON string, so 42 becomes "42"; a null value
        // throws NullPointerException here.
        jgen.writeString(value.toString());
    }
}
