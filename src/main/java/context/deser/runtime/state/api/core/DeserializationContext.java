/*
 * Creates object ids that pair a generator's key for an id value with the resolver that binds
 * instances to it.
 */
package context.deser.runtime.state.api.core;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;

/** The context values are read in: finds the object ids that instances are bound to. */
public class DeserializationContext {
    public ObjectId findObjectId(Object id, ObjectIdGenerator<?> generator, ObjectIdResolver resolver) {
        // Returns a new ObjectId on each call; two calls for the same id share a key only as far
        // as the generator's key(id) makes the keys equal.
        return new ObjectId(generator.key(id), resolver);
    }

    /** An object id, bound through its resolver. */
    public static class ObjectId {
        public final ObjectIdGenerator.IdKey key;
        public final ObjectIdResolver resolver;

        public ObjectId(ObjectIdGenerator.IdKey key, ObjectIdResolver resolver) {
            this.key = key;
            this.resolver = resolver;
        }

        /** Other values that name this id resolve to the instance from now on. */
        public void bind(Object instance) {
            resolver.bindItem(key, instance);
        }
    }
}
