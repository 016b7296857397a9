/*
 * An unchecked exception that carries only a message.
 */
package tokens.exceptions.claims;

/** A token's claim that fails verification. */
public class ClaimException extends RuntimeException {
    public ClaimException(String message) {
        super(message);
    }
}
