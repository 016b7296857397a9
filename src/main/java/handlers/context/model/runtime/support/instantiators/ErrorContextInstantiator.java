/*
 * Turns on Base's default creation path for ErrorContext and makes that path return
 * ErrorContext.NONE.
 */
package handlers.context.model.runtime.support.instantiators;

import creation.context.model.runtime.support.state.CreationContext;
import errors.core.model.context.api.data.base.ErrorContext;
import instantiation.api.model.runtime.Instantiator;

/** Instantiator for error locations; a location read without data is the unknown one. */
public class ErrorContextInstantiator extends Instantiator.Base {
    public ErrorContextInstantiator() {
        // Passes the class that Base names in its error message.
        super(ErrorContext.class);
    }

    @Override
    public boolean canCreateUsingDefault() {
        return true;
    }

    @Override
    public Object createUsingDefault(CreationContext ctxt) {
        // Every call returns the same shared NONE value, and ctxt is not consulted.
        return ErrorContext.NONE;
    }
}
