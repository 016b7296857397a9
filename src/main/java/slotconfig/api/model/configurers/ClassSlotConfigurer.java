/*
 * Immutable holder for a class's type-id settings: the inclusion style, the property name, the
 * default type and the id registry.
 */
package slotconfig.api.model.configurers;

import inclusion.meta.annotation.types.info.TypeInclusion;
import registries.types.ids.resolve.lookup.IdRegistry;

/** How type ids are read for a class: where they are, under which property, and the default type. */
public class ClassSlotConfigurer {
    public final TypeInclusion.As inclusion;
    public final String property;
    public final Class defaultType;
    public final IdRegistry registry;

    public ClassSlotConfigurer(TypeInclusion.As inclusion, String property, Class defaultType, IdRegistry registry) {
        // Fields are stored without checks, so any reference may be null.
        this.inclusion = inclusion;
        this.property = property;
        this.defaultType = defaultType;
        this.registry = registry;
    }
}
