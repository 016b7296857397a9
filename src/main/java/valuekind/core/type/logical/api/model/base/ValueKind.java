/*
 * Holds a single constant, Textual.
 */
package valuekind.core.type.logical.api.model.base;

/** Logical kind of the values a deserializer reads. */
public enum ValueKind {
    Textual
}
