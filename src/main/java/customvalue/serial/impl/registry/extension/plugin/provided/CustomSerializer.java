/*
 * Loads every plug-in serializer of this kind once, through ServiceLoader, when the class
 * initializes. Callers can then list the types they handle or find the one for a class.
 */
package customvalue.serial.impl.registry.extension.plugin.provided;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import serialapi.core.spi.types.Serializer;

/**
 * Serializer that a plug-in provides as a service (META-INF/services); it takes precedence over the
 * built-in one for its type.
 */
public abstract class CustomSerializer<T> extends Serializer<T> {
    public CustomSerializer(Class<T> type) {
        super(type);
    }

    private static final List<CustomSerializer<?>> LOADED = new ArrayList<>();

    static {
        // The list is filled only here, so it holds the providers visible at class initialization.
        for (CustomSerializer<?> s : ServiceLoader.load(CustomSerializer.class)) {
            LOADED.add(s);
        }
    }

    public static List<Class> customClasses() {
        List<Class> classes = new ArrayList<>();
        for (CustomSerializer<?> s : LOADED) {
            classes.add(s.handledType());
        }
        return classes;
    }

    /**
     * Matches the exact class by identity, so a subclass does not match. The first loaded match
     * wins, and null means no plug-in handles the type.
     */
    public static CustomSerializer findCustom(Class type) {
        for (CustomSerializer<?> s : LOADED) {
            if (s.handledType() == type) {
                return s;
            }
        }
        return null;
    }
}
