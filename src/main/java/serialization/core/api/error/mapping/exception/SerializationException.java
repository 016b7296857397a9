/*
 * Unchecked exception for a failed read or write; it carries the Source involved, which callers
 * may pass as null.
 */
package serialization.core.api.error.mapping.exception;

import source.core.api.input.reader.Source;

/** A value could not be written or read; keeps the source it happened in. */
public class SerializationException extends RuntimeException {
    public final Source source;

    public SerializationException(Source source, String message) {
        // No cause is recorded.
        this(source, message, null);
    }

    public SerializationException(Source source, String message, Throwable cause) {
        super(message, cause);
        this.source = source;
    }
}
