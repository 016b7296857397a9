/*
 * An immutable schema entry made of a type name and an optional flag.
 */
package schemas.databind.json.node.tree.model.schema;

/** JSON schema of one value: its type and whether it may be left out. */
public class SchemaNode {
    public final String type;
    public final boolean optional;

    public SchemaNode(String type, boolean optional) {
        this.type = type;
        this.optional = optional;
    }

    @Override
    public String toString() {
        // required appears only when the value is not optional: ("integer", false) prints as
        // {"type":"integer","required":true}.
        return "{\"type\":\"" + type + "\"" + (optional ? "" : ",\"required\":true") + "}";
    }
}
