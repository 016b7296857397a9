package markers.types.api.core.tag;

/**
 * Marker interface.
 */
public interface MarkerType {}
