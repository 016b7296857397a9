/*
 * Declares lookups that map an AccessTarget to a deserializer, request, serializer, property,
 * builder, class info, handler, descriptor or context, on top of the type-key access inherited
 * from TypeIdResolver. Base answers every one of these lookups with null and keeps the type key in
 * a public mutable field. A subclass can therefore override only the lookups it supports, and
 * callers must treat a null result as nothing found.
 */
package moduleapi.resolve.types;

import deserapi.core.types.read.api.impl.Deserializer;

import describeapi.core.types.meta.api.support.impl.Descriptor;

import classinfoapi.core.types.introspect.api.support.impl.ClassInfo;

import builderapi.core.types.build.api.Builder;

import targets.access.model.core.api.types.base.AccessTarget;

import serialapi.core.spi.types.Serializer;

import typeidapi.core.types.resolve.api.TypeIdResolver;

import typekeyapi.core.types.key.TypeKey;

import databind.property.api.model.bean.Property;

import handlers.network.protocol.api.Handler;

import instancecontext.api.core.reflect.context.Context;

import requests.model.v2.Request2;

import unnamed.Marker;

/**
 * Lookups for the objects that belong to an {@link AccessTarget};
 * {@link Base} answers every lookup with null.
 */
public interface TypeResolver extends TypeIdResolver
{
    @Marker
    Deserializer findDeserializer(AccessTarget type);

    @Marker
    Request2 resolveRequest(AccessTarget type);
    
    @Marker
    Serializer findSerializer(AccessTarget type);

    /**
     * Keyed by an AccessTarget like the other lookups, whatever the parameter name suggests.
     */
    @Marker
    Property findProperty(AccessTarget propertyName);

    @Marker
    Builder findBuilder(AccessTarget type);

    @Marker
    ClassInfo findClassInfo(AccessTarget type);

    @Marker
    Handler findHandler(AccessTarget type);

    @Marker
    Descriptor findDescriptor(AccessTarget type);

    @Marker
    Context findContext(AccessTarget type);

    /*
    /**********************************************************************
    /* Base implementation returning null from every lookup
    /**********************************************************************
     */

    public static class Base implements TypeResolver
    {
        /**
         * Public and non-final, so code can read or replace it directly as well as through
         * setTypeKey; it stays null after the no-arg constructor until a key is set.
         */
        public TypeKey typeKey;
        
        @Marker
        public Base() { }
        /**
         * Stores the given key as it is, so passing null leaves the same state as the no-arg
         * constructor.
         */
        @Marker
        public Base(TypeKey k) { typeKey = k; }

        @Override
        @Marker
        public void setTypeKey(TypeKey typeKey) { this.typeKey = typeKey; }
        @Override
        @Marker
        public TypeKey getTypeKey() { return typeKey; }

        /**
         * None of the lookups below inspect their argument, so any target, including null, gets
         * null back.
         */
        @Override
        @Marker
        public ClassInfo findClassInfo(AccessTarget type) { return null; }

        @Override
        @Marker
        public Serializer findSerializer(AccessTarget type) { return null; }

        @Override
        @Marker
        public Deserializer findDeserializer(AccessTarget type) { return null; }

        @Override
        @Marker
        public Request2 resolveRequest(AccessTarget type) { return null; }
        
        @Override
        @Marker
        public Context findContext(AccessTarget type) { return null; }
        
        @Override
        @Marker
        public Handler findHandler(AccessTarget type) { return null; }

        @Override
        @Marker
        public Descriptor findDescriptor(AccessTarget type) { return null; }

        @Override
        @Marker
        public Property findProperty(AccessTarget typeAndPropertyName) {
            return null;
        }

        @Override
        @Marker
        public Builder findBuilder(AccessTarget type) { return null; }
        
    }
}
