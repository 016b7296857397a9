// Stand-in for Minecraft's DefaultedRegistry: entries by id; an unknown id gives the first entry.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public <V extends T> V register(String path, V value) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    /** getId */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** get(Identifier) */
    public T method_63535(class_2960 id) {
        return byId.getOrDefault(id, byId.values().stream().findFirst().orElse(null));
    }
}
