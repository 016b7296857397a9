// Stand-in for Minecraft's ComponentMap: an item stack's data, by kind.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9323 {
    final Map<class_9331<?>, Object> values = new HashMap<>();

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) {
        return (T) values.get(type);
    }
}
