package IxtaRio.SladKIyPErS1k0VIYsoK.Sladk1YperS1k0v1YsOk;

import targets.access.model.core.api.types.base.AccessTarget;

import contexts.core.model.visit.VisitContext;

import locatorapi.core.types.Locator;

import unnamed.Marker;

/**
 * Base for finders that resolve an {@link AccessTarget}; every lookup
 * returns null unless overridden.
 */
public abstract class AbstractTypeFinder
{
    /**
     * Holds no state; subclasses override only the lookups they support, and any lookup left alone
     * returns null.
     */
    @Marker
    public AbstractTypeFinder() { }

    /**
     * Finds the target for the given target. Default implementation returns null.
     */
    @Marker
    public AccessTarget findTarget(VisitContext ctxt, AccessTarget target) {
        return null;
    }

    /**
     * Finds the target for the given locator. Default implementation returns null.
     */
    @Marker
    public AccessTarget findLocatedTarget(VisitContext ctxt, Locator loc) {
        return null;
    }
    
    /**
     * @deprecated Legacy lookup; default implementation returns null.
     */
    @Deprecated
    @Marker
    public AccessTarget resolveTarget(VisitContext ctxt, AccessTarget target) {
        // Returns null on its own and does not delegate to findTarget, so overriding findTarget
        // leaves this result unchanged.
        return null;
    }
}
