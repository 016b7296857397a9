/*
 * Reads a parameter's name and its Binding annotation straight from the wrapped reflection
 * parameter.
 */
package naming.core.model.types.support.resolve;

import binding.core.model.types.Binding;
import parameter.core.model.types.Parameter;

/**
 * Names parameters and finds the values bound to them.
 */
public class Namer {
    /** The parameter's name as reflection gives it. */
    public String getName(Parameter parameter) {
        // Unless parameter names were kept when compiling, reflection gives synthetic names such
        // as arg0.
        return parameter.parameter.getName();
    }

    /** The parameter's {@link Binding}, or null when it has none. */
    public Binding.Value resolveValue(Parameter parameter) {
        Binding binding = parameter.parameter.getAnnotation(Binding.class);
        // Each call wraps the annotation's value in a new Value.
        return binding == null ? null : new Binding.Value(binding.value());
    }
}
