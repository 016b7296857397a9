/*
 * Exposes a module whose version is fixed to jackson-core 2.14.2, built once by VersionFactory.
 */
package modules.json.core;

import versioned.api.core.types.Module;

import versioning.util.parse.factory.VersionFactory;

import com.fasterxml.jackson.core.Version;

import unnamed.Marker;

public final class JacksonCoreModule implements Module {

	public static final Version VERSION = VersionFactory.create(
			"2.14.2",
			"com.fasterxml.jackson.core",
			"jackson-core"
	);

	@Override
	@Marker
	public Version version() {
		// Every call returns the same shared Version object.
		return VERSION;
	}

	@Marker
	public JacksonCoreModule() { }

}
