/*
 * Pairs a field name with a getter function. The serializeAsField method emits the name and then
 * the getter's result through the generator, and rename derives a writer under a transformed name.
 */
package propertywriter.databind.ser.writer;

import java.util.function.Function;

import generators.core.json.write.spec.ConstructionSpec;
import com.fasterxml.jackson.databind.util.NameTransformer;
import providers.databind.output.provider.SerializerProvider;

/** Writes one bean property as a field: its name, then the value its accessor reads. */
public class PropertyWriter {
    public final String name;
    public final Function<Object, Object> accessor;

    public PropertyWriter(String name, Function<Object, Object> accessor) {
        this.name = name;
        this.accessor = accessor;
    }

    public PropertyWriter rename(NameTransformer transformer) {
        // Returns a new writer and leaves this one unchanged; the same accessor is reused.
        return new PropertyWriter(transformer.transform(name), accessor);
    }

    public void serializeAsField(Object bean, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeFieldName(name);
        // The accessor runs once per call, on the bean passed in, and its result goes straight to
        // writeObject.
        gen.writeObject(accessor.apply(bean));
    }
}
