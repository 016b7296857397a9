// Stand-in for Minecraft's DefaultedRegistry: entries by id and by raw id (the number the server sends);
// an unknown id gives the first entry.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<Integer, T> byRawId = new HashMap<>();
    private final Map<T, Integer> rawIds = new HashMap<>();

    public <V extends T> V register(String path, V value) {
        return register(byId.size(), path, value);
    }

    /** Registers the value under that raw id. */
    public <V extends T> V register(int rawId, String path, V value) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        byId.put(id, value);
        ids.put(value, id);
        byRawId.put(rawId, value);
        rawIds.put(value, rawId);
        return value;
    }

    /** getRawId: -1 for what the registry doesn't hold */
    public int method_10206(T value) {
        return rawIds.getOrDefault(value, -1);
    }

    /** get(int rawId): null for a raw id the registry doesn't hold */
    public T method_10200(int rawId) {
        // The game's defaulted registry gives its default entry here instead of null.
        return byRawId.get(rawId);
    }

    /** getId */
    public class_2960 method_10221(T value) {
        // An unknown value gives null here. The game's defaulted registry gives the default id.
        return ids.get(value);
    }

    /** get(Identifier) */
    public T method_63535(class_2960 id) {
        return byId.getOrDefault(id, byId.values().stream().findFirst().orElse(null));
    }
}
