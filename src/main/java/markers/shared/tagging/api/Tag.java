/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package markers.shared.tagging.api;

public interface Tag {
}
