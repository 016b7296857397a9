/*
 * Implementations map a name to a value, and the result is an untyped Object.
 */
package lookup.steps.path.scope;

/** Finds values by name. */
public interface LookupContext {
    Object lookup(String name);
}
