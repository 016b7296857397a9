/*
 * The concrete bean serializer. Each with method returns a new BeanSerializer built from this one,
 * with one part changed: the property arrays, the object id writer, the filter id, or the
 * ignorals. serialize picks one of three paths. With an object id writer, the whole write goes
 * through serializeWithObjectId. Otherwise it writes the braces around either the filtered set,
 * when one exists, or _props. The unwrapping variants wrap this instance in an
 * UnwrappingSerializer.
 */
package beanserializer.databind.ser.std.bean.base;

import java.util.Set;

import generator.core.stream.json.output.Generator;
import com.fasterxml.jackson.databind.util.NameTransformer;
import objectid.databind.ser.impl.writer.ObjectIdWriter;
import propertywriter.databind.ser.writer.PropertyWriter;
import providers.databind.output.provider.SerializerProvider;
import serializer.databind.core.api.ser.base.Serializer;
import typeser.databind.json.type.TypeSerializer;
import unwrapping.databind.ser.impl.bean.unwrap.serializer.UnwrappingSerializer;

/** Writes a bean as a JSON object of its properties. */
public class BeanSerializer extends BaseSerializer {
    /**
     * The given writers are stored as the property array itself; the varargs form lets callers
     * list them inline.
     */
    public BeanSerializer(Class<?> type, PropertyWriter... props) {
        super(type, props);
    }

    public BeanSerializer(BaseSerializer src, PropertyWriter[] props, PropertyWriter[] filteredProps) {
        super(src, props, filteredProps);
    }

    public BeanSerializer(BaseSerializer src, ObjectIdWriter oiw, Object filterId) {
        super(src, oiw, filterId);
    }

    public BeanSerializer(BaseSerializer src, Set ignored, Set included) {
        super(src, ignored, included);
    }

    @Override
    public BaseSerializer withProperties(PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        return new BeanSerializer(this, properties, filteredProperties);
    }

    @Override
    public BaseSerializer unwrappingSerializer() {
        // The NOP transformer leaves property names unchanged.
        return new UnwrappingSerializer(this, NameTransformer.NOP);
    }

    @Override
    public Serializer unwrappingWriter(NameTransformer unwrapper) {
        return new UnwrappingSerializer(this, unwrapper);
    }

    @Override
    public boolean isUnwrappingSerializer() {
        // Always false for this class.
        return false;
    }

    @Override
    public BaseSerializer withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        // Keeps the current filter id, so only the id writer changes.
        return new BeanSerializer(this, objectIdWriter, _filterId);
    }

    @Override
    public BaseSerializer withFilterId(Object filterId) {
        // Keeps the current object id writer, so only the filter id changes.
        return new BeanSerializer(this, _objectIdWriter, filterId);
    }

    @Override
    public BaseSerializer withIgnorals(Set ignoredProperties, Set included) {
        return new BeanSerializer(this, ignoredProperties, included);
    }

    @Override
    public void serialize(Object bean, Generator g, SerializerProvider prov) {
        // The object id path writes the braces itself, so this method returns before writing its
        // own.
        if (_objectIdWriter != null) {
            serializeWithObjectId(bean, g, prov, true);
            return;
        }
        g.writeStartObject();
        // When a filtered set exists it replaces _props completely; the two are never both
        // written.
        if (_filteredProps != null) {
            serializeFiltered(bean, g, prov);
        } else {
            serializeFields(bean, g, prov);
        }
        g.writeEndObject();
    }

    @Override
    public void serializeWithType(Object bean, Generator g, SerializerProvider provider, TypeSerializer typeSer) {
        // The type serializer is ignored, so no type id is written and the output matches
        // serialize.
        serialize(bean, g, provider);
    }
}
