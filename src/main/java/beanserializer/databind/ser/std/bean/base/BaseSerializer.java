/*
 * Holds what a bean serializer writes and derives variants of it through copy constructors. Each
 * copy constructor takes the handled type from the source and changes only the properties, or only
 * the object id writer and filter id. rename maps both property arrays through a NameTransformer
 * and keeps their positions. keep filters both arrays by name and makes them shorter. When
 * writing, the filtered set replaces _props whenever it is non-null. serializeWithObjectId opens
 * the object, writes the id, and writes the fields only when the id writer allows it.
 */
package beanserializer.databind.ser.std.bean.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import generator.core.stream.json.output.Generator;
import generators.core.json.write.spec.ConstructionSpec;
import com.fasterxml.jackson.databind.util.NameTransformer;
import objectid.databind.ser.impl.writer.ObjectIdWriter;
import propertywriter.databind.ser.writer.PropertyWriter;
import providers.databind.output.provider.SerializerProvider;
import serializer.databind.core.api.ser.base.Serializer;
import typeser.databind.json.type.TypeSerializer;

/**
 * Bean serializer base: the bean's properties, the ones left for filtered writes (null entries
 * are skipped), an optional object id writer and filter id. The copy constructors derive variants.
 */
public abstract class BaseSerializer extends Serializer {
    public final Class<?> handledType;
    /**
     * serializeFields calls each entry with no null check, so this array and its entries must be
     * non-null there.
     */
    public final PropertyWriter[] _props;
    /**
     * Null means there is no filtered set, and writers fall back to _props. Null entries are
     * allowed and are skipped.
     */
    public final PropertyWriter[] _filteredProps;
    public final ObjectIdWriter _objectIdWriter;
    public final Object _filterId;

    /**
     * Starts with no filtered set, no object id writer and no filter id.
     */
    public BaseSerializer(Class<?> handledType, PropertyWriter[] props) {
        this.handledType = handledType;
        _props = props;
        _filteredProps = null;
        _objectIdWriter = null;
        _filterId = null;
    }

    /**
     * Keeps the source's object id writer and filter id; only the two property arrays change.
     */
    public BaseSerializer(BaseSerializer src, PropertyWriter[] props, PropertyWriter[] filteredProps) {
        handledType = src.handledType;
        _props = props;
        _filteredProps = filteredProps;
        _objectIdWriter = src._objectIdWriter;
        _filterId = src._filterId;
    }

    public BaseSerializer(BaseSerializer src, NameTransformer transformer) {
        // Renames both arrays; a null array stays null.
        this(src, rename(src._props, transformer), rename(src._filteredProps, transformer));
    }

    public BaseSerializer(BaseSerializer src, ObjectIdWriter oiw, Object filterId) {
        handledType = src.handledType;
        _props = src._props;
        _filteredProps = src._filteredProps;
        _objectIdWriter = oiw;
        _filterId = filterId;
    }

    public BaseSerializer(BaseSerializer src, ObjectIdWriter oiw) {
        this(src, oiw, src._filterId);
    }

    /** Leaves out the ignored properties and, when included is given, all not named in it. */
    public BaseSerializer(BaseSerializer src, Set ignored, Set included) {
        // The same sets filter both arrays, so the plain and filtered lists drop the same names.
        this(src, keep(src._props, ignored, included), keep(src._filteredProps, ignored, included));
    }

    static PropertyWriter[] rename(PropertyWriter[] props, NameTransformer transformer) {
        if (props == null) {
            return null;
        }
        PropertyWriter[] out = new PropertyWriter[props.length];
        for (int i = 0; i < props.length; i++) {
            // A null slot stays null at the same index, so the output lines up with the input.
            out[i] = props[i] == null ? null : props[i].rename(transformer);
        }
        return out;
    }

    static PropertyWriter[] keep(PropertyWriter[] props, Set ignored, Set included) {
        if (props == null) {
            return null;
        }
        List<PropertyWriter> out = new ArrayList<>();
        for (PropertyWriter p : props) {
            // Keeps a property when its name is not in ignored (or ignored is null) and is in
            // included (or included is null). Null entries are always kept. Example: with ignored
            // {a} and included {a, b}, properties a, b and c become just b.
            if (p == null || (ignored == null || !ignored.contains(p.name)) && (included == null || included.contains(p.name))) {
                out.add(p);
            }
        }
        // The result is shorter than the input when anything was dropped, so its indexes do not
        // line up with the input.
        return out.toArray(new PropertyWriter[0]);
    }

    public Class<?> handledType() {
        return handledType;
    }

    public abstract BaseSerializer withProperties(PropertyWriter[] properties, PropertyWriter[] filteredProperties);

    public abstract BaseSerializer unwrappingSerializer();

    public abstract Serializer unwrappingWriter(NameTransformer unwrapper);

    public abstract boolean isUnwrappingSerializer();

    public abstract BaseSerializer withObjectIdWriter(ObjectIdWriter objectIdWriter);

    public abstract BaseSerializer withFilterId(Object filterId);

    public abstract BaseSerializer withIgnorals(Set ignoredProperties, Set included);

    public abstract void serialize(Object bean, Generator g, SerializerProvider prov);

    public abstract void serializeWithType(Object bean, Generator g, SerializerProvider provider, TypeSerializer typeSer);

    public void serializeFields(Object bean, ConstructionSpec g, SerializerProvider prov) {
        for (PropertyWriter p : _props) {
            p.serializeAsField(bean, g, prov);
        }
    }

    public void serializeFiltered(Object bean, ConstructionSpec g, SerializerProvider prov) {
        for (PropertyWriter p : _filteredProps) {
            if (p != null) {
                p.serializeAsField(bean, g, prov);
            }
        }
    }

    /** Writes the id, then the fields only the first time the bean is written. */
    public void serializeWithObjectId(Object bean, ConstructionSpec g, SerializerProvider prov, boolean startEndObject) {
        // With false, the caller writes the object's start and end itself.
        if (startEndObject) {
            g.writeStartObject();
        }
        // When writeId returns false, only the id is written.
        if (_objectIdWriter.writeId(bean, g)) {
            if (_filteredProps != null) {
                serializeFiltered(bean, g, prov);
            } else {
                serializeFields(bean, g, prov);
            }
        }
        if (startEndObject) {
            g.writeEndObject();
        }
    }

    public void serializeWithObjectId(Object bean, ConstructionSpec g, SerializerProvider prov, TypeSerializer typeSer) {
        // Writes no braces and ignores typeSer, so the caller must open and close the object.
        serializeWithObjectId(bean, g, prov, false);
    }
}
