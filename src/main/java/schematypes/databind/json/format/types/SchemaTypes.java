package schematypes.databind.json.format.types;

/** Schema format kinds. */
public final class SchemaTypes {
    /** Width of an integral number. */
    public enum NumberType { INT, LONG }
}
