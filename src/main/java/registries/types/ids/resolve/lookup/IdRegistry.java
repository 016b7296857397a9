/*
 * Pairs a base type with a collection of its subtypes, exposed as type settings.
 */
package registries.types.ids.resolve.lookup;

import java.util.Collection;

import targets.access.model.core.api.types.base.AccessTarget;
import typesettings.core.api.config.impl.TypeSettings;

/** The base type and the subtypes whose ids a type id writer resolves. */
public class IdRegistry implements TypeSettings {
    public final AccessTarget baseType;
    /**
     * The raw collection is kept as passed, without a copy or an element type check.
     */
    public final Collection subtypes;

    public IdRegistry(AccessTarget baseType, Collection subtypes) {
        this.baseType = baseType;
        this.subtypes = subtypes;
    }
}
