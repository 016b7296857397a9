/*
 * Deserializes an object id value and registers the bean being built under it, and can also write
 * the id into a delegate property. deserializeSetAndReturn reads the id with the attached value
 * deserializer and asks the context for the id entry from the info's generator and resolver. It
 * binds the instance to that entry, then hands the id to the delegate if one is set. The copy
 * constructors and with methods produce new instances that share the same ObjectIdInfo, while
 * plain set calls go straight to the delegate.
 */
package objectid.property.value;

import registry.core.model.Registry;

import com.fasterxml.jackson.core.JsonToken;

import nulls.value.provider.api.spi.NullProvider;

import deser.value.base.api.ValueDeserializer;

import typing.deser.poly.type.handler.impl.TypeDeserializer;

import java.io.IOException;
import java.lang.annotation.Annotation;

import types.value.api.core.model.reflect.ValueType;

import properties.settable.bean.base.core.SettableProperty;

import com.fasterxml.jackson.core.JsonParser;

import context.deser.runtime.state.api.core.DeserializationContext;

import ids.object.info.model.core.ObjectIdInfo;

public final class ObjectIdValueProperty extends SettableProperty {
    public static final long serialVersionUID = 1L;

    /**
     * Supplies the name, type, annotations, generator, resolver and optional delegate property,
     * and is shared by every copy made from this instance.
     */
    public final ObjectIdInfo _objectIdInfo;

    
    public ObjectIdValueProperty(ObjectIdInfo info, ValueType valueType) {
        super(info.name, info.getType(), valueType, info.getAnnotations());
        _objectIdInfo = info;
    }

    
    public ObjectIdValueProperty(ObjectIdValueProperty src, ValueDeserializer deser,
                                    NullProvider nva) {
        super(src, deser, nva);
        _objectIdInfo = src._objectIdInfo;
    }

    
    public ObjectIdValueProperty(ObjectIdValueProperty src, Registry newName) {
        super(src, newName);
        _objectIdInfo = src._objectIdInfo;
    }

    @Override
    public SettableProperty withName(Registry newName) {
        return new ObjectIdValueProperty(this, newName);
    }

    @Override
    public SettableProperty withValueDeserializer(ValueDeserializer deser) {
        // The same deserializer object means nothing changes, so the existing instance is reused
        // instead of copied.
        if (_valueDeserializer == deser) {
            return this;
        }
        // keep the null provider in sync when it was the deserializer itself
        NullProvider nva = (_valueDeserializer == _nullProvider)
            ? deser : _nullProvider;
        return new ObjectIdValueProperty(this, deser, nva);
    }

    @Override
    public SettableProperty withNullProvider(NullProvider nva) {
        return new ObjectIdValueProperty(this, _valueDeserializer, nva);
    }
    @Override
    public <A extends Annotation> A getAnnotation(Class<A> acls) {
        // Returns null for every annotation class, whatever annotations the info passed to the
        // constructor.
        return null;
    }
    @Override
    public TypeDeserializer getTypeDeserializer() { return null; }

    @Override
    public void deserializeAndSet(JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException {
        // The object returned by the delegate is discarded here.
        deserializeSetAndReturn(p, ctxt, instance);
    }

    @Override
    public Object deserializeSetAndReturn(JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException {
        // A JSON null skips reading an id and binding, and returns null rather than the instance.
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            return null;
        }
        Object id = _valueDeserializer.deserialize(p, ctxt);
        ctxt.findObjectId(id, _objectIdInfo.generator, _objectIdInfo.resolver)
            .bind(instance);
        // Ok: is there a property to set as well?
        SettableProperty idProp = _objectIdInfo.delegate;
        if (idProp != null) {
            // The delegate's own return value is passed on, and it need not be the instance
            // argument.
            return idProp.setAndReturn(instance, id);
        }
        return instance;
    }

    @Override
    public void set(Object instance, Object value) throws IOException {
        setAndReturn(instance, value);
    }

    @Override
    public Object setAndReturn(Object instance, Object value) throws IOException {
        SettableProperty idProp = _objectIdInfo.delegate;
        // Without a delegate there is nowhere to store a value, so direct set calls fail.
        if (idProp == null) {
            throw new UnsupportedOperationException("Should not call set() on ObjectIdProperty that has no SettableBeanProperty");
        }
        return idProp.setAndReturn(instance, value);
    }
}
