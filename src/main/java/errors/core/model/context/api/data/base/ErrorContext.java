/*
 * Immutable location record printed in a bracketed form. NONE pairs the default source with -1 for
 * line and column, for errors that have no known position.
 */
package errors.core.model.context.api.data.base;

import source.reference.input.origin.content.SourceReference;

/** Where in the input something happened: the source, line and column (-1 when unknown). */
public class ErrorContext {
    public static final ErrorContext NONE = new ErrorContext(SourceReference.defaultReference(), -1, -1);

    public final SourceReference source;
    public final int line;
    public final int column;

    public ErrorContext(SourceReference source, int line, int column) {
        this.source = source;
        this.line = line;
        this.column = column;
    }

    @Override
    public String toString() {
        return "[Source: " + source + "; line: " + line + ", column: " + column + "]";
    }
}
