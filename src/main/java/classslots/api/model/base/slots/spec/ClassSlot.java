/*
 * Abstract base for type id writers; each subclass reports how it places the id through
 * getInclusion.
 */
package classslots.api.model.base.slots.spec;

import inclusion.meta.annotation.types.info.TypeInclusion;

/** A type id writer, as built for a class by its configurer. */
public abstract class ClassSlot {
    public abstract TypeInclusion.As getInclusion();
}
