/*
 * An immutable pair of a loaded class and a construction result, each stored exactly as passed.
 */
package resolvedtype.api.core.type.resolved.model;

import construction.api.core.reflect.result.model.value.ConstructionResult;

/**
 * A name resolved: the class loaded under it and the construction result recorded for it, either
 * of which may be null.
 */
public final class ResolvedType {
    public final Class<?> type;
    public final ConstructionResult result;

    public ResolvedType(Class<?> type, ConstructionResult result) {
        this.type = type;
        this.result = result;
    }
}
