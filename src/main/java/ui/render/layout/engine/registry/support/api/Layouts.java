/*
 * Holds three separator characters. The shared default puts a colon between a field and its value,
 * and a comma between object entries and between array items.
 */
package ui.render.layout.engine.registry.support.api;

/** The separators a pretty printer lays JSON out with; one shared default. */
public class Layouts {
    private static final Layouts INSTANCE = new Layouts(':', ',', ',');

    public final char objectFieldValue;
    public final char objectEntry;
    public final char arrayValue;

    public Layouts(char objectFieldValue, char objectEntry, char arrayValue) {
        this.objectFieldValue = objectFieldValue;
        this.objectEntry = objectEntry;
        this.arrayValue = arrayValue;
    }

    /**
     * Always returns the same instance, so callers share one default rather than each making their
     * own.
     */
    public static Layouts getInstance() {
        return INSTANCE;
    }
}
