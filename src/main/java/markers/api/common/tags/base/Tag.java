/*
 * Empty marker interface with no methods for implementers to supply.
 */
package markers.api.common.tags.base;

public interface Tag {}
