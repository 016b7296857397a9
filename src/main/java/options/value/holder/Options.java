package options.value.holder;

/** Option holders. */
public final class Options {
    /** The options set on one value. */
    public static class Value {
    }
}
