/*
 * Holds the serialization features enabled for one write and turns reported errors into
 * SerializationExceptions.
 */
package serctx.databind.provider.context;

import com.fasterxml.jackson.databind.SerializationFeature;

import serialization.core.api.error.mapping.exception.SerializationException;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** Serialization settings in force for one write: the features enabled, and error reporting. */
public class SerializerContext {
    public final Set<SerializationFeature> enabled = EnumSet.noneOf(SerializationFeature.class);

    public SerializerContext(SerializationFeature... features) {
        // With no features the set is empty; repeated features collapse into one entry.
        enabled.addAll(Arrays.asList(features));
    }

    public boolean isEnabled(SerializationFeature feature) {
        return enabled.contains(feature);
    }

    /** Fails the write of a value of the given type. */
    public void reportError(Class<?> type, String message) {
        // Never returns; the exception has no source, and the message "bad" for String becomes
        // "bad (type java.lang.String)".
        throw new SerializationException(null, message + " (type " + type.getName() + ")");
    }
}
