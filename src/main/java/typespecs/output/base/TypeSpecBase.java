/*
 * A base for type id writers that hold an id registry and a target in final fields. Because those
 * fields cannot change, withTarget must return a writer for another target rather than alter this
 * one.
 */
package typespecs.output.base;

import classslots.api.model.base.slots.spec.ClassSlot;
import registries.types.ids.resolve.lookup.IdRegistry;
import targets.access.model.core.api.types.base.AccessTarget;

/** Type id writer bound to its id registry and, once contextualized, to a target. */
public abstract class TypeSpecBase extends ClassSlot {
    public final IdRegistry registry;
    public final AccessTarget target;

    public TypeSpecBase(IdRegistry registry, AccessTarget target) {
        this.registry = registry;
        this.target = target;
    }

    public abstract TypeSpecBase withTarget(AccessTarget newTarget);
}
