/*
 * Marker interface with no members, used only to tag implementing types.
 */
package markerapi.common.api.types.marker;

public interface Placeholder {
}
