/*
 * Adds type variable bindings and supertypes to an annotated class, all held in final fields set
 * by the constructor. superClassOf turns a raw class's superclass into a SimpleType. Because that
 * SimpleType's constructor calls superClassOf again, the whole chain is built at once.
 */
package basetype.types.core;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;
import bindings.types.model.resolve.variables.support.TypeVariableBindings;

/** A type with its type variable bindings and its supertypes. */
public abstract class BaseType extends AnnotatedClass {
    public final TypeVariableBindings bindings;
    public final AnnotatedClass superClass;
    public final AnnotatedClass[] superInterfaces;

    public BaseType(Class<?> rawClass, TypeVariableBindings bindings, AnnotatedClass superClass,
            AnnotatedClass[] superInterfaces, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, valueHandler, typeHandler, asStatic);
        this.bindings = bindings;
        this.superClass = superClass;
        this.superInterfaces = superInterfaces;
    }

    /** The superclass of a raw class as a simple type; null for Object, interfaces and primitives. */
    public static AnnotatedClass superClassOf(Class<?> rawType) {
        // getSuperclass returns null for Object, interfaces, primitives and void, and that null
        // ends the recursion. Example: Integer gives SimpleType(Number), which holds
        // SimpleType(Object), which holds null.
        Class<?> parent = rawType.getSuperclass();
        return parent == null ? null : new SimpleType(parent);
    }
}
