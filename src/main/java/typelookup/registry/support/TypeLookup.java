/*
 * Builds an annotated class model from a reflected type; one form also takes type-variable
 * bindings and the other takes none.
 */
package typelookup.registry.support;

import java.lang.reflect.Type;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;
import typebindings.model.generic.declared.variables.support.TypeBindings;

/** Resolves JDK types into type models. */
public interface TypeLookup {
    AnnotatedClass resolve(Type type, TypeBindings bindings);

    AnnotatedClass resolve(Type type);
}
