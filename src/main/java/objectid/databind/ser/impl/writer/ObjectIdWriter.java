/*
 * Numbers beans separately for each writer instance. The map gains an entry for every distinct
 * bean, and this class never clears it.
 */
package objectid.databind.ser.impl.writer;

import java.util.IdentityHashMap;
import java.util.Map;

import generators.core.json.write.spec.ConstructionSpec;

/** Gives each bean a numeric id, written under the id property, the first time it is written. */
public class ObjectIdWriter {
    public final String propertyName;
    /**
     * The keys are compared by identity, so beans that are equal but distinct get separate ids.
     */
    public final Map<Object, Integer> ids = new IdentityHashMap<>();

    public ObjectIdWriter(String propertyName) {
        this.propertyName = propertyName;
    }

    /** Writes the bean's id field; returns false when the bean was written before, so only its id is due. */
    public boolean writeId(Object bean, ConstructionSpec gen) {
        Integer id = ids.get(bean);
        boolean first = id == null;
        if (first) {
            // Ids run 1, 2, 3 in first-written order, because size is read before the put.
            id = ids.size() + 1;
            ids.put(bean, id);
        }
        // The id field is written in both cases; the return value alone tells whether the rest of
        // the bean follows.
        gen.writeFieldName(propertyName);
        gen.writeNumber(id);
        return first;
    }
}
