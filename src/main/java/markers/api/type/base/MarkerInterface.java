/*
 * Declares an empty interface with no methods to implement.
 */
package markers.api.type.base;

public interface MarkerInterface { }
