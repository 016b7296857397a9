/*
 * Wraps arbitrary input content for locations; one shared default instance stands for unknown
 * content.
 */
package source.reference.input.origin.content;

/** The input content that locations refer to; the default reference stands for unknown content. */
public class SourceReference {
    private static final SourceReference DEFAULT = new SourceReference(null);

    public final Object content;

    public SourceReference(Object content) {
        this.content = content;
    }

    public static SourceReference of(Object content) {
        return new SourceReference(content);
    }

    public static SourceReference defaultReference() {
        return DEFAULT;
    }

    @Override
    public String toString() {
        // Null content prints UNKNOWN, so of(null) and the default print the same; of(42) prints
        // 42.
        return content == null ? "UNKNOWN" : String.valueOf(content);
    }
}
