/*
 * Lets a reading context build an error context for a given source reference.
 */
package reading.parse.cursor.position;

import errors.core.model.context.api.data.base.ErrorContext;
import source.reference.input.origin.content.SourceReference;

/** A stream context that knows where its value started in the input. */
public interface ReadContext {
    ErrorContext getErrorContext(SourceReference ref);
}
