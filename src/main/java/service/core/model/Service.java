package service.core.model;

/**
 * The service that {@code Shared} holds once for all callers.
 */
public final class Service {
}
