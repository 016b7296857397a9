package subjects.access.api;

/**
 * Who asks for an access that a policy checks.
 */
public interface AccessSubject {
}
