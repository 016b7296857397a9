/*
 * Describes a type that carries separate key and value types on top of BaseType's raw class,
 * bindings, supertypes and handlers. The copy constructor takes all of those from an existing
 * BaseType, so only the key and value types are new. Subclasses implement the three with* methods,
 * each of which returns a KeyValueType.
 */
package keyvalue.types.model.base.container;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;
import basetype.types.core.BaseType;
import bindings.types.model.resolve.variables.support.TypeVariableBindings;

/** A type with a key type and a value type. */
public abstract class KeyValueType extends BaseType {
    public final AnnotatedClass keyType;
    public final AnnotatedClass valueType;

    /** Takes the raw class, bindings, supertypes and handlers of base. */
    public KeyValueType(BaseType base, AnnotatedClass keyType, AnnotatedClass valueType) {
        // Forwards to the full constructor, so both constructors store the fields in the same way.
        this(base.rawClass, base.bindings, base.superClass, base.superInterfaces, keyType, valueType,
                base.valueHandler, base.typeHandler, base.asStatic);
    }

    public KeyValueType(Class<?> rawClass, TypeVariableBindings bindings, AnnotatedClass superClass,
            AnnotatedClass[] superInts, AnnotatedClass keyType, AnnotatedClass valueType,
            Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInts, valueHandler, typeHandler, asStatic);
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public abstract KeyValueType withKeyTypeHandler(Object typeHandler);

    public abstract KeyValueType withKeyValueHandler(Object valueHandler);

    public abstract KeyValueType withKeyType(AnnotatedClass keyType);
}
