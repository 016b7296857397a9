/*
 * Describes a resolved Java type: its raw class, two handler objects and a static-typing flag, all
 * held in final fields. Changes go only through the abstract with-methods, refine and narrow, each
 * of which returns an AnnotatedClass. refine takes a raw type together with its type-variable
 * bindings and its resolved superclass and interfaces.
 */
package annotated.types.model.reflect.meta.base.classes;

import bindings.types.model.resolve.variables.support.TypeVariableBindings;

/**
 * A resolved Java type: its raw class, the value and type handlers attached to it, and whether it
 * is used statically. Each with-method returns a changed copy.
 */
public abstract class AnnotatedClass {
    public final Class<?> rawClass;
    public final Object valueHandler;
    public final Object typeHandler;
    public final boolean asStatic;

    public AnnotatedClass(Class<?> rawClass, Object valueHandler, Object typeHandler, boolean asStatic) {
        this.rawClass = rawClass;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;
    }

    public abstract AnnotatedClass withTypeHandler(Object typeHandler);

    public abstract AnnotatedClass withValueHandler(Object valueHandler);

    public abstract AnnotatedClass withContentTypeHandler(Object contentTypeHandler);

    public abstract AnnotatedClass withContentValueHandler(Object contentValueHandler);

    public abstract AnnotatedClass withContentType(AnnotatedClass contentType);

    public abstract AnnotatedClass withStaticTyping();

    public abstract AnnotatedClass refine(Class<?> rawType, TypeVariableBindings bindings,
            AnnotatedClass superClass, AnnotatedClass[] superInts);

    @Deprecated
    public abstract AnnotatedClass narrow(Class<?> subclass);
}
