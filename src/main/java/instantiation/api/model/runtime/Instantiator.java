/*
 * Declares the three operations deserializers use to create values. Base ties canInstantiate to
 * canCreateUsingDefault. A subclass that overrides canCreateUsingDefault to return true, as
 * ErrorContextInstantiator does, is therefore also reported as able to instantiate.
 */
package instantiation.api.model.runtime;

import creation.context.model.runtime.support.state.CreationContext;
import errors.instantiation.model.runtime.support.exceptions.InstantiatorException;

/** Creates instances of a value type for deserializers. */
public abstract class Instantiator {
    public abstract boolean canInstantiate();

    public abstract boolean canCreateUsingDefault();

    public abstract Object createUsingDefault(CreationContext ctxt) throws InstantiatorException;

    /** Instantiator of a type that offers no way to create it until a subclass adds one. */
    public static class Base extends Instantiator {
        public final Class<?> valueType;

        public Base(Class<?> valueType) {
            this.valueType = valueType;
        }

        @Override
        public boolean canInstantiate() {
            return canCreateUsingDefault();
        }

        @Override
        public boolean canCreateUsingDefault() {
            return false;
        }

        @Override
        public Object createUsingDefault(CreationContext ctxt) throws InstantiatorException {
            // For valueType String the message reads "Cannot construct instance of
            // java.lang.String: no default creator".
            throw new InstantiatorException(ctxt, "Cannot construct instance of " + valueType.getName() + ": no default creator");
        }
    }
}
