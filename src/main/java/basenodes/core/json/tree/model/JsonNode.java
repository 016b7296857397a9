/*
 * Declares what every tree node must report: its node type, its token, its text with or without a
 * fallback, and itself as an object node. It also declares how the node writes itself through a
 * generator.
 */
package basenodes.core.json.tree.model;

import com.fasterxml.jackson.core.JsonToken;

import generation.core.json.io.output.JsonGenerator;
import node.core.api.tree.model.Node;
import nodetypes.core.model.NodeType;
import objectnodes.core.json.tree.model.container.impl.ObjectNode;
import providers.databind.output.provider.SerializerProvider;

/** Base of tree nodes that know their kind, token, text and how to write themselves. */
public abstract class JsonNode implements Node {
    public abstract NodeType getNodeType();

    public abstract JsonToken asToken();

    public abstract void serialize(JsonGenerator gen, SerializerProvider serializers);

    public abstract String asText();

    public abstract String asText(String defaultValue);

    public abstract ObjectNode requireObjectNode();

    /** Fails a node access that this kind of node cannot satisfy. */
    public Object fail(String message) {
        // Always throws. The Object return type lets a caller write return fail(...) where a value
        // is expected.
        throw new IllegalArgumentException(message);
    }
}
