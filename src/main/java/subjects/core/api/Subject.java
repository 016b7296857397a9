/*
 * Contract for collection targets that supply the Settings to read with.
 */
package subjects.core.api;

import settings.core.json.io.config.model.Settings;

/** What a collector collects for, with its settings. */
public interface Subject {
    Settings settings();
}
