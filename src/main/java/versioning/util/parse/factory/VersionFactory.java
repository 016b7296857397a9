/*
 * Parses version text with Jackson's VersionUtil into a Version tagged with the given group and
 * artifact ids.
 */
package versioning.util.parse.factory;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

/** Makes versions from their text form. */
public final class VersionFactory {
    public static Version create(String version, String groupId, String artifactId) {
        return VersionUtil.parseVersion(version, groupId, artifactId);
    }
}
