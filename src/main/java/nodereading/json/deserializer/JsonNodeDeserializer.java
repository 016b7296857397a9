/*
 * Lets Jackson read a JsonNode payload by reading an object tree and wrapping it.
 */
package nodereading.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import nodes.json.node.JsonNode;

import java.io.IOException;

/** Reads a token's claims from a JSON object; any other JSON fails. */
public class JsonNodeDeserializer extends StdDeserializer<JsonNode> {
    public JsonNodeDeserializer() {
        super(JsonNode.class);
    }

    @Override
    public JsonNode deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Reading as ObjectNode is what rejects input that is not an object, such as an array or a
        // string. The tree is then stored in the JsonNode as it is.
        return new JsonNode(ctxt.readValue(p, ObjectNode.class));
    }
}
