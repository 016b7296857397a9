/*
 * An immutable name holder that can only be created through forName; isPresent separates a real
 * name from a null or empty one.
 */
package registry.core.model;

/**
 * The name a value is registered under; empty when there is none.
 */
public final class Registry {
    public final String name;

    private Registry(String name) {
        this.name = name;
    }

    public static Registry forName(String name) {
        return new Registry(name);
    }

    public boolean isPresent() {
        return name != null && !name.isEmpty();
    }
}
