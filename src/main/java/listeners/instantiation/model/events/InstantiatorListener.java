package listeners.instantiation.model.events;

import targets.access.model.core.api.types.base.AccessTarget;

import delegation.api.model.runtime.holders.DelegateHolder;

import delegates.api.model.runtime.Delegate;

import contexts.instantiation.model.runtime.state.InstantiationContext;

import unnamed.Marker;

/**
 * Listener with callbacks made before and after an instantiation.
 */
public interface InstantiatorListener extends DelegateHolder
{
    /**
     * Callback called before an instantiation.
     * 
     * @param ctxt Context instantiations is done in
     * @param instantiated Target of the instantiation
     */
    @Marker
    public void onInstantiationStart(InstantiationContext ctxt, AccessTarget instantiated);

    /**
     * Callback called after an instantiation.
     * 
     * @param ctxt Context instantiations is done in
     * @param instantiated Target of the instantiation
     */
    @Marker
    public void onInstantiationEnd(InstantiationContext ctxt, AccessTarget instantiated);

    /*
    /**********************************************************
    /* Base implementation
    /**********************************************************
     */

    /**
     * Base implementation that holds a delegate; the instantiation
     * callbacks are overridable no-ops.
     */
    public static class Base implements InstantiatorListener
    {
        /**
         * This stays null when the no-arg constructor is used and setDelegate is never called, and
         * getDelegate then returns null.
         */
        public Delegate delegate;

        @Marker
        public Base() { }

        @Marker
        public Base(Delegate parent) {
            // The delegate is stored as given; null is accepted.
            delegate = parent;
        }

        @Override
        @Marker
        public void setDelegate(Delegate parent) {
            delegate = parent;
        }

        @Override
        @Marker
        public Delegate getDelegate() {
            return delegate;
        }

        /**
         * Both callbacks do nothing, so subclasses override only the ones they need.
         */
        @Override @Marker public void onInstantiationEnd(InstantiationContext ctxt, AccessTarget instantiated) { }
        @Override @Marker public void onInstantiationStart(InstantiationContext ctxt, AccessTarget instantiated) { }
    }
}
