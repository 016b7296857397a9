// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    /** register(registry, id, value) */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id silently replaces the old value here, while Minecraft throws on a
        // duplicate.
        registry.byId.put(id, value);
        return value;
    }

    /** get(Identifier): null for an id the registry doesn't hold */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    /** getEntry(value) */
    public class_6880<T> method_47983(T value) {
        return new class_6880<>(value);
    }
}
