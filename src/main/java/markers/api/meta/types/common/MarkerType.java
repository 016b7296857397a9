/*
 * Declares no methods, so implementing it only tags a type.
 */
package markers.api.meta.types.common;

public interface MarkerType {}
