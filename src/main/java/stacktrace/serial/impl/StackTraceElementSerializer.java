/*
 * Serializes StackTraceElement values as four-field JSON objects through a ConstructionSpec.
 */
package stacktrace.serial.impl;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import serctx.databind.provider.context.SerializerContext;
import serialapi.core.spi.types.Serializer;

/** Writes a stack trace element as an object of its class, method, file and line. */
public class StackTraceElementSerializer extends Serializer<StackTraceElement> {
    public StackTraceElementSerializer() {
        super(StackTraceElement.class);
    }

    public static StackTraceElementSerializer create(SerializerContext context) {
        // Every call builds a new serializer, whatever the context.
        return new StackTraceElementSerializer();
    }

    @Override
    public void serialize(StackTraceElement value, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeStartObject();
        gen.writeFieldName("className");
        gen.writeString(value.getClassName());
        gen.writeFieldName("methodName");
        gen.writeString(value.getMethodName());
        gen.writeFieldName("fileName");
        gen.writeString(value.getFileName());
        gen.writeFieldName("lineNumber");
        // The line number is written as given, including negative values.
        gen.writeNumber(value.getLineNumber());
        gen.writeEndObject();
    }
}
