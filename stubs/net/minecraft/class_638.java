// Stand-in for the client world: the world's blocks, and the entities the server sent, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 extends class_1937 {
    private final Map<Integer, class_1297> entities = new HashMap<>();

    /** getEntityById: null for an id the world doesn't hold */
    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /** getEntities */
    public Iterable<class_1297> method_18112() {
        return entities.values();
    }

    /** The entities by their ids, as the world renderer walks them. */
    public Map<Integer, class_1297> entities() {
        return entities;
    }

    public void addEntity(int id, class_1297 entity) {
        entities.put(id, entity);
    }
}
