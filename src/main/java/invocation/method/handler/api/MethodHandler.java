package invocation.method.handler.api;

/**
 * Handles calls of one method, found by its signature.
 */
public interface MethodHandler {
}
