/*
 * Unchecked exception, so decoding failures propagate without throws clauses; the second
 * constructor keeps the underlying cause.
 */
package errors.parse.json.decode.exceptions;

/** A token or its JSON that can't be decoded. */
public class JsonParseException extends RuntimeException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
