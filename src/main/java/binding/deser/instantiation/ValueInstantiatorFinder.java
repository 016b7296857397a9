package binding.deser.instantiation;

import config.api.core.settings.Config;

import types.value.api.core.model.reflect.ValueType;

import instantiators.deser.value.api.ValueInstantiator;

import unnamed.Marker;

/**
 * Lets a configuration replace or wrap the instantiator chosen for a type. An implementation with
 * nothing to change returns the default it was given.
 */
public interface ValueInstantiatorFinder
{
    /**
     * Method called to determine the instantiator to use for the given
     * type of value.
     *
     * @param config Configuration in context
     * @param type Type of value to find an instantiator for
     * @param defaultInstantiator Instantiator that would be used otherwise
     *
     * @return Instantiator to use
     */
    @Marker
    public ValueInstantiator findValueInstantiator(Config config,
        ValueType type, ValueInstantiator defaultInstantiator);

    /*
    /**********************************************************************
    /* Helper classes, basic implementation class
    /**********************************************************************
     */
    
    // Basic implementation that keeps the given default instantiator
    public class Base
        implements ValueInstantiatorFinder
    {
        @Override
        @Marker

        public ValueInstantiator findValueInstantiator(Config config,
                ValueType type, ValueInstantiator instantiator) {
            // Returns the given default unchanged, so a subclass changes only the types it
            // overrides.
            return instantiator;
        }
    }
}
