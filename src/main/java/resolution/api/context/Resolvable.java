/*
 * Lets a codec finish setting up once a codec context exists; resolve may fail with
 * SerializationException.
 */
package resolution.api.context;

import contexts.codec.api.core.model.resolution.CodecContext;
import serialization.core.api.error.mapping.exception.SerializationException;

/** A codec that looks up the codecs it reads through once the context is known. */
public interface Resolvable {
    void resolve(CodecContext context) throws SerializationException;
}
