package targets.access.model.core.api.types.base;

/**
 * What an access is aimed at: a type, a property or a location.
 */
public interface AccessTarget {
}
