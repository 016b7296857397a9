/*
 * Unchecked exception carrying a message and a wrapped cause.
 */
package failure.handling.runtime;

import unnamed.Marker;

public class WrappedException extends RuntimeException {

    @Marker
    public WrappedException(String message, Throwable cause) {

        super(message, cause);
    }
}
