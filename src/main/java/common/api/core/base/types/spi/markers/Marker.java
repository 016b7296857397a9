/*
 * Declares no methods, so implementing it only tags a type.
 */
package common.api.core.base.types.spi.markers;

public interface Marker {

}
