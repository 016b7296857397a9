/*
 * Looks up classes by binary name through the loader that loaded this class.
 */
package typeregistry.api.core.registry;

import java.io.Serializable;

/**
 * The classes that can be loaded by name.
 */
public class TypeRegistry implements Serializable {
    /** The class of that binary name, or null when there is none. */
    public Class<?> find(String name) {
        try {
            // Passing false leaves the class uninitialized, so a lookup runs no static
            // initializer.
            return Class.forName(name, false, TypeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
