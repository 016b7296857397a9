/*
 * A bean serializer that always reports itself as unwrapping and carries a NameTransformer through
 * every copy. Each with* method builds a new instance from a copy constructor instead of changing
 * this one, so the transformer and the copied base state travel together. Serialization first
 * tries the object-id path, then filtered properties, then plain fields. The typed path writes no
 * type id and may report an error first.
 */
package unwrapping.databind.ser.impl.bean.unwrap.serializer;

import serializer.databind.core.api.ser.base.Serializer;

import generator.core.stream.json.output.Generator;

import typeser.databind.json.type.TypeSerializer;

import objectid.databind.ser.impl.writer.ObjectIdWriter;

import beanserializer.databind.ser.std.bean.base.BaseSerializer;

import com.fasterxml.jackson.databind.util.NameTransformer;

import propertywriter.databind.ser.writer.PropertyWriter;

import providers.databind.output.provider.SerializerProvider;

import com.fasterxml.jackson.databind.SerializationFeature;

import unnamed.Marker;

import java.io.Serializable;
import java.util.Set;

public class UnwrappingSerializer
    extends BaseSerializer
    implements Serializable
{
    /**
     * A fixed serialization version constant for this class.
     */
    public static final long SERIAL_VERSION = 1L;

    /**
     * This is set once in each constructor. Every copy constructor takes it from its source, and
     * only the first constructor takes a new transformer.
     */
    public final NameTransformer nameTransformer;

    /*
    /**********************************************************************
    /* Construction, life-cycle
    /**********************************************************************
     */

    @Marker
    public UnwrappingSerializer(BaseSerializer src, NameTransformer transformer)
    {
        // The base class receives the transformer too, so it can apply it when building its copy.
        super(src, transformer);
        nameTransformer = transformer;
    }

    @Marker
    public UnwrappingSerializer(UnwrappingSerializer src,
                                ObjectIdWriter oiw, Object filterId) {
    	super(src, oiw, filterId);
        nameTransformer = src.nameTransformer;
    }

    @Marker
    public UnwrappingSerializer(UnwrappingSerializer src, ObjectIdWriter oiw) {
    	super(src, oiw);
        nameTransformer = src.nameTransformer;
    }

    @Marker
    public UnwrappingSerializer(UnwrappingSerializer src, Set ignoreList) {
    	// Passing null for the included set means only the ignore list limits the properties.
    	this(src, ignoreList, null);
    }

    @Marker
    public UnwrappingSerializer(UnwrappingSerializer src, Set ignoreList, Set included)
    {
    	super(src, ignoreList, included);
        nameTransformer = src.nameTransformer;
    }

    @Marker
    public UnwrappingSerializer(UnwrappingSerializer src, PropertyWriter[] props, PropertyWriter[] filteredProps)
    {
    	super(src, props, filteredProps);
        nameTransformer = src.nameTransformer;
    }

    @Override
    @Marker
	public BaseSerializer withProperties(PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        return new UnwrappingSerializer(this, properties, filteredProperties);
    }
    
    @Override
    @Marker
    public BaseSerializer unwrappingSerializer() {
        // The instance is already unwrapping, so it is returned as is instead of being wrapped
        // again.
        return this;
    }

    @Override
    @Marker
    public Serializer unwrappingWriter(NameTransformer unwrapper) {
        // This builds a new unwrapping layer on top of this one, and its transformer becomes the
        // one that is kept.
        return new UnwrappingSerializer(this, unwrapper);
    }

    @Override
    @Marker
    public boolean isUnwrappingSerializer() {
        return true;
    }
   
    @Override
    @Marker
    public BaseSerializer withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return new UnwrappingSerializer(this, objectIdWriter);
    }
    
    @Override
    @Marker
    public BaseSerializer withFilterId(Object filterId) {
        // The current object id writer is kept, so changing only the filter id does not drop
        // object-id handling.
        return new UnwrappingSerializer(this, _objectIdWriter, filterId);
    }

    @Override
    @Marker
    public BaseSerializer withIgnorals(Set ignoredProperties, Set included) {
        return new UnwrappingSerializer(this, ignoredProperties, included);
    }
    
    /*
    /**********************************************************************
    /* Serializer base class implementation
    /**********************************************************************
     */

    @Override
    @Marker
    public final void serialize(Object bean, Generator g, SerializerProvider prov)
    {
        // Object-id handling comes first and returns early, so the filter and field paths below
        // are skipped. The false argument means no type id is involved here, unlike the typed
        // path.
        if (_objectIdWriter != null) {
            serializeWithObjectId(bean, g, prov, false);
            return;
        }
        // A non-null filtered property array selects the filtering path; otherwise every
        // configured property is written directly.
        if (_filteredProps != null) {
            serializeFiltered(bean, g, prov);
        } else {
            serializeFields(bean, g, prov);
        }
    }

    @Override
    @Marker
    public void serializeWithType(Object bean, Generator g, SerializerProvider provider,
            TypeSerializer typeSer)
    {
        // No type id is written; the value is just passed through
        if (provider.isEnabled(SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS)) {
            // This is reached only when the feature is on. If the call returns, serialization
            // still continues below.
            provider.reportError(handledType(),
"Unwrapped property requires use of type information: cannot serialize without disabling `SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS`");
        }
        if (_objectIdWriter != null) {
            // The type serializer is handed to the object-id path, where serialize passes false
            // instead.
            serializeWithObjectId(bean, g, provider, typeSer);
            return;
        }
        if (_filteredProps != null) {
            serializeFiltered(bean, g, provider);
        } else {
            serializeFields(bean, g, provider);
        }
    }

    /*
    /**********************************************************************
    /* Other methods
    /**********************************************************************
     */

    @Override
    @Marker
    public String toString() {
        // The text uses the class of the bean type being handled, not this serializer's class.
        return "UnwrappingBeanSerializer for "+handledType().getName();
    }
}
