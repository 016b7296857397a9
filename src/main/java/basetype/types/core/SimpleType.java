/*
 * A type that has no content type. Copies with a new handler or with static typing all go through
 * the full constructor, so every field except the changed one carries over. Any request to change
 * a content type throws an IllegalArgumentException that names the raw class.
 */
package basetype.types.core;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;
import bindings.types.model.resolve.variables.support.TypeVariableBindings;

/** A type with no content type: not a container, map or reference. */
public class SimpleType extends BaseType {
    public SimpleType(Class<?> rawClass) {
        // Starts with empty bindings, no interfaces, no handlers and static typing off. The
        // superclass chain comes from superClassOf.
        this(rawClass, TypeVariableBindings.empty(), superClassOf(rawClass), null, null, null, false);
    }

    public SimpleType(Class<?> rawClass, TypeVariableBindings bindings, AnnotatedClass superClass,
            AnnotatedClass[] superInterfaces, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInterfaces, valueHandler, typeHandler, asStatic);
    }

    @Override
    public SimpleType withTypeHandler(Object h) {
        return new SimpleType(rawClass, bindings, superClass, superInterfaces, valueHandler, h, asStatic);
    }

    @Override
    public SimpleType withValueHandler(Object h) {
        return new SimpleType(rawClass, bindings, superClass, superInterfaces, h, typeHandler, asStatic);
    }

    @Override
    public SimpleType withStaticTyping() {
        // Returns this when the type is already static, so calling it again makes no new object.
        return asStatic ? this : new SimpleType(rawClass, bindings, superClass, superInterfaces, valueHandler, typeHandler, true);
    }

    @Override
    public AnnotatedClass withContentTypeHandler(Object h) {
        // Throws the exception built by noContent instead of returning a value.
        throw noContent();
    }

    @Override
    public AnnotatedClass withContentValueHandler(Object h) {
        throw noContent();
    }

    @Override
    public AnnotatedClass withContentType(AnnotatedClass contentType) {
        throw noContent();
    }

    IllegalArgumentException noContent() {
        return new IllegalArgumentException("Simple type " + rawClass.getName() + " has no content type");
    }

    @Override
    public AnnotatedClass refine(Class<?> rawType, TypeVariableBindings bindings, AnnotatedClass superClass, AnnotatedClass[] superInts) {
        // Keeps this type's handlers and static flag, but takes the class, the bindings and the
        // supertypes from the arguments.
        return new SimpleType(rawType, bindings, superClass, superInts, valueHandler, typeHandler, asStatic);
    }

    @Override
    @Deprecated
    public AnnotatedClass narrow(Class<?> subclass) {
        // Only the raw class changes. The bindings and supertypes stay those of this type, not
        // those of the subclass.
        return new SimpleType(subclass, bindings, superClass, superInterfaces, valueHandler, typeHandler, asStatic);
    }

    @Override
    public String toString() {
        // Example: for String this gives "[simple type, class java.lang.String]".
        return "[simple type, class " + rawClass.getName() + "]";
    }
}
