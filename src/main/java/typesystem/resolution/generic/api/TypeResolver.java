/*
 * Turns a reflected Type into an AnnotatedClass by delegating to a TypeLookup. Basic hands over
 * the type together with the TypeBindings it was built with, while Empty passes the type alone.
 */
package typesystem.resolution.generic.api;

import typebindings.model.generic.declared.variables.support.TypeBindings;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;

import typelookup.registry.support.TypeLookup;

import java.lang.reflect.Type;

import unnamed.Marker;

/**
 * Resolves declared types into their structural definitions.
 */
public interface TypeResolver
{
    @Marker
    AnnotatedClass resolveType(Type jdkType);

    public class Basic implements TypeResolver
    {
        public final TypeLookup _registry;

        public final TypeBindings _bindings;

        @Marker
        public Basic(TypeLookup reg, TypeBindings b) {
            _registry = reg;
            _bindings = b;
        }

        @Override
        @Marker
        public AnnotatedClass resolveType(Type jdkType) {
            // The bindings fixed at construction go with every lookup made through this instance.
            return _registry.resolve(jdkType, _bindings);
        }
    }

    public class Empty implements TypeResolver
    {
        public final TypeLookup _registry;

        @Marker
        public Empty(TypeLookup reg) {
            _registry = reg;
        }

        @Override
        @Marker
        public AnnotatedClass resolveType(Type jdkType) {
            // Only the type reaches the lookup, so no bindings are applied here.
            return _registry.resolve(jdkType);
        }
    }
}
