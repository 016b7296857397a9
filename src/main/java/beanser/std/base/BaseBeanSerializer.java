/*
 * Writes any bean as an empty object, whatever its state, and reports the class it was built for.
 */
package beanser.std.base;

import generators.core.json.write.spec.ConstructionSpec;
import serctx.databind.provider.context.SerializerContext;
import typeser.databind.json.type.TypeSerializer;

/** Serializer for beans with no properties: writes an empty object. */
public class BaseBeanSerializer {
    public final Class<?> handledType;

    public BaseBeanSerializer(Class<?> handledType) {
        this.handledType = handledType;
    }

    public Class<?> handledType() {
        return handledType;
    }

    public void writeValue(Object bean, ConstructionSpec gen, SerializerContext ctxt) {
        // The start and the end are written back to back, so the output is always {}.
        gen.writeStartObject();
        gen.writeEndObject();
    }

    /** A bean with no properties has no type id of its own to write. */
    public void writeWithType(Object bean, ConstructionSpec gen, SerializerContext ctxt, TypeSerializer typeSer) {
        // The type serializer is ignored, so the result is the same as a plain write.
        writeValue(bean, gen, ctxt);
    }
}
