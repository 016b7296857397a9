/*
 * Holds type-id settings in public fields, set through chained calls that each return this, and
 * turns them into a slot configurer or an id writer on demand. Both factory methods read the
 * fields at call time and build a fresh IdRegistry from the access target and the values, so a
 * later setter call affects only later builds.
 */
package configure.api.classes;

import java.util.Collection;

import classlookup.api.model.slots.locators.spec.ClassSlotLocator;
import classslots.api.model.base.slots.spec.ClassSlot;
import inclusion.meta.annotation.types.info.TypeInclusion;
import included.databind.types.impl.property.IncludedProperty;
import injection.api.model.pre.spec.PreInjector;
import registries.types.ids.resolve.lookup.IdRegistry;
import slotconfig.api.model.configurers.ClassSlotConfigurer;
import slotlocation.api.model.locators.SlotLocator;
import specs.types.output.scoped.wrapped.serial.ScopedSpec;
import targets.access.model.core.api.types.base.AccessTarget;
import typewriter.core.property.impl.NamedProperty;

/**
 * Fluent type-handling builder: ids of the kind set with include, placed as set with includeAs
 * (a property by default) under the property named with inject ("@type" by default).
 */
public class StdClassConfigurer implements ClassConfigurer<StdClassConfigurer> {
    public Class type;
    /**
     * NAME by default; NONE makes both factory methods return null.
     */
    public TypeInclusion.Id id = TypeInclusion.Id.NAME;
    public PreInjector preInjector;
    /**
     * Picks the writer class in createSlot: WRAPPER_OBJECT, EXISTING_PROPERTY, or any other value
     * for a named property.
     */
    public TypeInclusion.As as = TypeInclusion.As.PROPERTY;
    public boolean includeInParentInjection;
    public String property = "@type";

    @Override
    public ClassConfigurer setType(Class _class) {
        type = _class;
        return this;
    }

    @Override
    public ClassConfigurer include(TypeInclusion.Id includeAs, PreInjector preinjector) {
        // The id kind and the pre-injector are always set together, so passing null clears a
        // pre-injector set earlier.
        id = includeAs;
        preInjector = preinjector;
        return this;
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public ClassConfigurer includeAs(TypeInclusion.As includeAs) {
        as = includeAs;
        return this;
    }

    @Override
    public ClassConfigurer includeInParentInjection(boolean includeInParentInjection) {
        this.includeInParentInjection = includeInParentInjection;
        return this;
    }

    @Override
    public ClassConfigurer inject(String inject) {
        property = inject;
        return this;
    }

    /** Null when ids are off (NONE). */
    @Override
    public ClassSlotConfigurer configureSlot(ClassSlotLocator locator, AccessTarget access, Collection values) {
        // Passes the placement, property name and type along; with the defaults these are PROPERTY
        // and "@type".
        return id == TypeInclusion.Id.NONE ? null : new ClassSlotConfigurer(as, property, type, new IdRegistry(access, values));
    }

    /** The writer for the inclusion set, not yet bound to a property; null when ids are off (NONE). */
    @Override
    public ClassSlot createSlot(SlotLocator locator, AccessTarget access, Collection values) {
        if (id == TypeInclusion.Id.NONE) {
            return null;
        }
        IdRegistry registry = new IdRegistry(access, values);
        // Any value but the two named cases, PROPERTY among them, gets a NamedProperty under the
        // configured name; the wrapper object takes no property name.
        switch (as) {
            case WRAPPER_OBJECT:
                return new ScopedSpec(registry, null);
            case EXISTING_PROPERTY:
                return new IncludedProperty(registry, null, property);
            default:
                return new NamedProperty(registry, null, property);
        }
    }
}
