/*
 * Adds no fields of its own: the source reference, line and column go straight to ErrorContext's
 * constructor.
 */
package locations.core.stream.source.position.tracking.model;

import errors.core.model.context.api.data.base.ErrorContext;
import source.reference.input.origin.content.SourceReference;

/** A position in the stream, as processor exceptions name it. */
public class Location extends ErrorContext {
    public Location(SourceReference source, int line, int column) {
        super(source, line, column);
    }
}
