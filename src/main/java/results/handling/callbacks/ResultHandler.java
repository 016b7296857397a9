package results.handling.callbacks;

/** Receives the results of a visit. */
public interface ResultHandler {
}
