/*
 * Represents a map type as a raw class plus key and value AnnotatedClass parts, with the shared
 * fields held in KeyValueType. No method here changes the current instance. Each with* method
 * builds a new MapType that copies rawClass, bindings, supertypes, handlers and the static flag,
 * changing only one of them. withKeyType, withContentType and withStaticTyping return this when
 * nothing would change. Key and content handlers are set through the nested AnnotatedClass's own
 * with* calls, while withValueHandler and withTypeHandler replace the map's own handlers.
 */
package mapping.types.model.impl.container.collection.map;

import bindings.types.model.resolve.variables.support.TypeVariableBindings;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;

import keyvalue.types.model.base.container.KeyValueType;

import java.lang.reflect.TypeVariable;

import basetype.types.core.BaseType;

import unnamed.__;

/**
 * Type implementation that models a {@link java.util.Map} with a key type
 * and a value type.
 */
public final class MapType
    extends KeyValueType
{
    public static final long serialVersionUID = 1L;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    @__
    public MapType(BaseType base, AnnotatedClass keyT, AnnotatedClass valueT)
    {
        // Wraps an existing base type. All state is passed to KeyValueType unchanged.
        super(base, keyT, valueT);
    }

    @__
    public MapType(Class<?> mapType, TypeVariableBindings bindings,
            AnnotatedClass superClass, AnnotatedClass[] superInts,
            AnnotatedClass keyT, AnnotatedClass valueT,
            Object valueHandler, Object typeHandler, boolean asStatic)
    {
        // Handlers are passed as plain Object values. asStatic records whether static typing has
        // already been applied.
        super(mapType, bindings, superClass, superInts, keyT, valueT,
                valueHandler, typeHandler, asStatic);
    }

    /*
    /**********************************************************************
    /* Construction methods
    /**********************************************************************
     */

    @Override
    @__
    public MapType withKeyTypeHandler(Object typeHandler)
    {
        // The type handler goes on the key type. The map keeps its own typeHandler, which is why
        // this.typeHandler is used here.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType.withTypeHandler(typeHandler),
                valueType, valueHandler,
                this.typeHandler, asStatic);
    }

    @Override
    @__
    public MapType withKeyValueHandler(Object valueHandler)
    {
        // Sets the value handler on the key type only. this.valueHandler keeps the map's own
        // handler.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType.withValueHandler(valueHandler),
                valueType, this.valueHandler,
                typeHandler, asStatic);
    }

    @Override
    @__
    public MapType withValueHandler(Object valueHandler)
    {
        // Replaces the handler of the map itself and leaves the key and value types as they are.
        // No identity check is made, so this always returns a new instance.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType,
                valueType, valueHandler,
                typeHandler, asStatic);
    }

    @Override
    @__
    public MapType withTypeHandler(Object typeHandler)
    {
        // Like withValueHandler, but for the map's own type handler.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType,
                valueType, valueHandler,
                typeHandler, asStatic);
    }

    @Override
    @__
    public MapType withContentValueHandler(Object contentValueHandler)
    {
        // Only the value type gets the new handler. The map's valueHandler is copied over
        // unchanged.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType,
                valueType.withValueHandler(contentValueHandler),
                valueHandler,
                typeHandler, asStatic);
    }

    @Override
    @__
    public MapType withKeyType(AnnotatedClass newKeyType)
    {
        // This is a reference comparison, not equals(). An equal but distinct key type still
        // produces a new MapType.
        if (newKeyType == keyType) {
            return this;
        }
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, newKeyType,
                valueType, valueHandler,
                typeHandler, asStatic);
    }

    /**
     * Despite its name, this replaces the value type, not the key type. It uses the same
     * reference-equality shortcut as withKeyType.
     */
    @Override
    @__
    public AnnotatedClass withContentType(AnnotatedClass newValueType)
    {
        if (valueType == newValueType) {
            return this;
        }
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType, newValueType,
                valueHandler,
                typeHandler, asStatic);
    }

    /*
    /**********************************************************************
    /* Extended API, other
    /**********************************************************************
     */

    @Override
    @__
    public MapType withContentTypeHandler(Object contentTypeHandler) {
        // Applies the type handler to the value type. The key type and the map's handlers are left
        // as they are.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces, keyType,
                valueType.withTypeHandler(contentTypeHandler),
                valueHandler,
                typeHandler, asStatic);
    }


    @Override
    @__
    public AnnotatedClass refine(Class<?> rawType, TypeVariableBindings bindings,
            AnnotatedClass superClass, AnnotatedClass[] superInts)
    {
        // Takes the raw class and the whole hierarchy from the arguments, but keeps this
        // instance's key type, value type, handlers and static flag.
        return new MapType(rawType, bindings, superClass, superInts,
                keyType, valueType,
                valueHandler, typeHandler, asStatic);
    }

    @Override
    @Deprecated
    @__
    public AnnotatedClass narrow(Class<?> subclass)
    {
        // Only the raw class changes. Bindings and supertypes still describe the original class.
        return new MapType(subclass, bindings, superClass, superInterfaces,
                keyType, valueType, valueHandler,
                typeHandler, asStatic);
    }

    @Deprecated
    @__
    public static MapType construct(Class<?> rawType,
            AnnotatedClass keyType, AnnotatedClass valueType)
    {
        // Reads the class's own declared type parameters to decide how to bind the key and value
        // types.
        TypeVariable<?>[] typeVars = rawType.getTypeParameters();
        TypeVariableBindings bindings;
        // Binding happens only when there are exactly two parameters. For example, a class with
        // <K,V> binds K to keyType and V to valueType, while a class that declares zero or three
        // parameters gets empty bindings.
        if (typeVars == null || typeVars.length != 2) {
            bindings = TypeVariableBindings.empty();
        } else {
            bindings = TypeVariableBindings.of(rawType, keyType, valueType);
        }
        // No superinterfaces are recorded, handlers are null and static typing is off.
        return new MapType(rawType,
                bindings,
                superClassOf(rawType), null,
                keyType, valueType,
                null, null, false);
    }

    @__
    public static MapType construct(Class<?> rawType,
            TypeVariableBindings bindings, AnnotatedClass superClass, AnnotatedClass[] superInts,
            AnnotatedClass keyType, AnnotatedClass valueType)
    {
        // Same defaults as the other factory: null handlers and asStatic false. The caller
        // supplies the hierarchy directly.
        return new MapType(rawType, bindings, superClass, superInts,
                keyType, valueType, null, null, false);
    }

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */

    @Override
    @__
    public String toString() {
        // For example, java.util.HashMap prints as "[map type; class java.util.HashMap, K -> V]",
        // where K and V are the key and value types' own toString output.
        return "[map type; class "+rawClass.getName()+", "+keyType
                +" -> "+valueType+"]";
    }

    @Override
    @__
    public MapType withStaticTyping() {
        // A type that is already static is returned as is, so calling this again costs nothing.
        if (asStatic) {
            return this;
        }
        // Static typing is applied to the key and value types as well as the map, and the flag is
        // set to true.
        return new MapType(rawClass,
                bindings, superClass,
                superInterfaces,
                keyType.withStaticTyping(),
                valueType.withStaticTyping(),
                valueHandler, typeHandler, true);
    }
}
