/*
 * Describes one deserializable property: its name, declared and value types, annotations, and the
 * value deserializer and null provider used to read it. The three constructors make a fresh
 * property, a copy with a new reader pair, or a copy with a new name. Subclasses implement the
 * with methods, the annotation and type deserializer lookups, and the deserialize and set
 * operations.
 */
package properties.settable.bean.base.core;

import com.fasterxml.jackson.core.JsonParser;
import context.deser.runtime.state.api.core.DeserializationContext;

import java.io.IOException;
import java.lang.annotation.Annotation;

import deser.value.base.api.ValueDeserializer;
import nulls.value.provider.api.spi.NullProvider;
import registry.core.model.Registry;
import types.value.api.core.model.reflect.ValueType;
import typing.deser.poly.type.handler.impl.TypeDeserializer;

/** A bean property that deserialized values are set into. */
public abstract class SettableProperty {
    public final Registry name;
    public final ValueType type;
    public final ValueType valueType;
    public final Annotation[] annotations;
    public final ValueDeserializer _valueDeserializer;
    public final NullProvider _nullProvider;

    /**
     * A fresh property has no value deserializer or null provider; both stay null until the copy
     * constructor at the next step supplies them.
     */
    public SettableProperty(Registry name, ValueType type, ValueType valueType, Annotation[] annotations) {
        this.name = name;
        this.type = type;
        this.valueType = valueType;
        this.annotations = annotations;
        _valueDeserializer = null;
        _nullProvider = null;
    }

    /**
     * Keeps the name, types and annotations of src and replaces both reader parts; the annotations
     * array is shared with src rather than copied.
     */
    public SettableProperty(SettableProperty src, ValueDeserializer deser, NullProvider nva) {
        name = src.name;
        type = src.type;
        valueType = src.valueType;
        annotations = src.annotations;
        _valueDeserializer = deser;
        _nullProvider = nva;
    }

    /**
     * Keeps everything of src except the name, including its value deserializer and null provider.
     */
    public SettableProperty(SettableProperty src, Registry newName) {
        name = newName;
        type = src.type;
        valueType = src.valueType;
        annotations = src.annotations;
        _valueDeserializer = src._valueDeserializer;
        _nullProvider = src._nullProvider;
    }

    public abstract SettableProperty withName(Registry newName);

    public abstract SettableProperty withValueDeserializer(ValueDeserializer deser);

    public abstract SettableProperty withNullProvider(NullProvider nva);

    public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

    public abstract TypeDeserializer getTypeDeserializer();

    /**
     * The AndReturn forms of deserialize-and-set and set differ from the plain forms only in
     * handing back an Object.
     */
    public abstract void deserializeAndSet(JsonParser p, DeserializationContext ctxt, Object instance) throws IOException;

    public abstract Object deserializeSetAndReturn(JsonParser p, DeserializationContext ctxt, Object instance) throws IOException;

    public abstract void set(Object instance, Object value) throws IOException;

    public abstract Object setAndReturn(Object instance, Object value) throws IOException;
}
