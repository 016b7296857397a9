/*
 * Jackson deserializer that asks the context to read the current value as an ObjectNode and wraps
 * that whole tree in a JsonSchema, so the schema is built from a fully read tree instead of
 * streamed tokens.
 */
package deserialization.api.model.core.schema.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import schema.json.model.spec.JsonSchema;

import java.io.IOException;

/** Reads a token's header from a JSON object; any other JSON fails. */
public class JsonSchemaDeserializer extends StdDeserializer<JsonSchema> {
    public JsonSchemaDeserializer() {
        super(JsonSchema.class);
    }

    @Override
    public JsonSchema deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return new JsonSchema(ctxt.readValue(p, ObjectNode.class));
    }
}
