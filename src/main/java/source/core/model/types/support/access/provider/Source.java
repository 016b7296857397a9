/*
 * Wraps the Registry in which a parameter's value is looked up.
 */
package source.core.model.types.support.access.provider;

import registry.core.model.Registry;

/**
 * Where a parameter's value comes from: a property registered under a name, which may be empty.
 */
public final class Source {
    public final Registry registry;

    public Source(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    public boolean hasRegistry() {
        // The registry must be non-null, because it is called here without a check.
        return registry.isPresent();
    }
}
