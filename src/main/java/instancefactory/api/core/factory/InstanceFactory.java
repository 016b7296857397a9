package instancefactory.api.core.factory;

import construction.api.core.reflect.result.model.value.ConstructionResult;

import java.lang.reflect.Type;

import typesource.meta.type.TypeSource;

import unnamed.Marker;

public interface InstanceFactory {
    /**
     * Overload without the allowUnknownPrimitive flag; how it relates to the three-argument form
     * is left to each implementation.
     */
    @Marker ConstructionResult create(TypeSource context, Type targetType);

    /**
     * Create an instance.
     *
     * @param context              {@link TypeSource}
     * @param targetType           {@link Type}
     * @param allowUnknownPrimitive additional creation flag.
     * @return {@link ConstructionResult}.
     */
    @Marker ConstructionResult create(TypeSource context, Type targetType, boolean allowUnknownPrimitive);
}
