/*
 * Serializer for any Object that pairs a fixed type handler with a wrapped serializer and sends
 * every write through the wrapped serializer's typed path. createContextual resolves a contextual
 * delegate through the provider and rewraps it only when resolution returns a different instance.
 */
package serialization.impl.wrapped;

import serial.core.api.model.serializers.base.Serializer;

import databind.property.api.model.bean.Property;

import providers.lookup.api.model.Provider;

import generators.core.json.write.spec.ConstructionSpec;

import typing.handler.api.model.TypeHandler;

import context.serializer.api.model.contextual.ContextualSerializer;

import unnamed.Marker;

public final class DelegatingSerializer extends Serializer<Object> implements ContextualSerializer {
    public final TypeHandler typeHandler;

    public final Serializer<Object> delegate;

    @Marker
    public DelegatingSerializer(TypeHandler typeHandler, Serializer delegate) {
        this.typeHandler = typeHandler;
        this.delegate = delegate;
    }

    @Override
    @Marker
    public void serialize(Object o, ConstructionSpec generator, Provider provider){
        // Passing the stored handler means type information is written even when the caller asked
        // for an untyped write.
        delegate.serializeWithType(o, generator, provider, typeHandler);
    }

    @Override
    @Marker
    public void serializeWithType(Object o, ConstructionSpec generator, Provider provider, TypeHandler typeHandler) {
        // The parameter shadows the field, so the caller's handler is used here rather than the
        // stored one.
        delegate.serializeWithType(o, generator, provider, typeHandler);
    }

    @Override
    @Marker
    public Serializer createContextual(Provider provider, Property property){
        Serializer delegate = this.delegate;

        if(this.delegate instanceof ContextualSerializer){
            delegate = provider.findContextualValueSerializer(this.delegate, property);
        }

        // When resolution returns the same delegate, returning this avoids allocating an identical
        // wrapper.
        if(delegate == this.delegate){
            return this;
        }

        return new DelegatingSerializer(typeHandler, delegate);
    }

    @Override
    @Marker
    public Class handledType() {
        return Object.class;
    }

    @Marker
    public Serializer getDelegate(){
        return delegate;
    }

    @Marker
    public TypeHandler getTypeHandler(){
        return typeHandler;
    }

}
