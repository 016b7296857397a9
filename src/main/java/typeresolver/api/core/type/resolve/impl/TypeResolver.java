/*
 * Joins a class found by name and a recorded construction result into one resolved type.
 */
package typeresolver.api.core.type.resolve.impl;

import construction.api.core.reflect.result.model.value.ConstructionResult;
import java.util.Map;
import resolvedtype.api.core.type.resolved.model.ResolvedType;
import typeregistry.api.core.registry.TypeRegistry;

/**
 * Resolves names against recorded construction results and a registry.
 */
public final class TypeResolver {
    /** Null when neither the results nor the registry (which may be null) know the name. */
    public static ResolvedType resolve(String name, Map<String, ConstructionResult> results, TypeRegistry registry) {
        Class<?> type = registry == null ? null : registry.find(name);
        // The results map is read on every call, so it must not be null, even when the registry
        // is.
        ConstructionResult result = results.get(name);
        // Either part may be missing: a name that only the map knows gives a resolved type with a
        // null class.
        return type == null && result == null ? null : new ResolvedType(type, result);
    }
}
