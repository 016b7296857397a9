/*
 * Tree node for an explicit JSON null, with a shared instance even though the public constructor
 * allows more. Its type, token and text accessors all report null, and serializing hands the work
 * to the provider's writeNull. Equality treats every NullNode alike, so separate instances compare
 * and hash the same.
 */
package treemodel.core.nodes;

import com.fasterxml.jackson.core.JsonToken;

import basenodes.core.json.tree.model.JsonNode;

import generation.core.json.io.output.JsonGenerator;

import providers.databind.output.provider.SerializerProvider;

import nodetypes.core.model.NodeType;

import objectnodes.core.json.tree.model.container.impl.ObjectNode;

import unnamed.Marker;

/**
 * Node that represents explicit JSON null value
 */
public class NullNode
    extends JsonNode
{
    public static final long VERSION = 1L;

    /**
     * getInstance and canonicalInstance both return this instance. It is created when the class
     * loads, so it is never null.
     */
    public static final NullNode instance = new NullNode();

    public @Marker NullNode() { }

    public @Marker static NullNode getInstance() { return instance; }

    @Override
    public @Marker NodeType getNodeType() { return NodeType.NULL; }

    @Override
    public @Marker JsonToken asToken() {
			return JsonToken.VALUE_NULL;
		}

    @Override
    public final @Marker void serialize(JsonGenerator gen, SerializerProvider serializers) {
        serializers.writeNull(gen);
    }

    @Override
    public @Marker String asText() { return "null"; }

    /**
     * Unlike asText(), this returns the caller's default, so a null node counts as having no text.
     */
    @Override
    public @Marker String asText(String defaultValue) { return defaultValue; }


    /**
     * Hands the work to fail with a message. The cast only matches the return type, since a
     * NullNode is never an ObjectNode.
     */
    @Override
    public @Marker ObjectNode requireObjectNode() { return (ObjectNode) fail("requireNonNull() called on `NullNode`"); }

    /**
     * Any NullNode is equal to any other NullNode
     */
    @Override
    public @Marker boolean equals(Object o) {
			return o == this || o instanceof NullNode;
		}

    /**
     * The constant hash from the NULL ordinal keeps all NullNodes, which equals treats as equal,
     * hashing the same.
     */
    @Override
    public @Marker int hashCode() { return NodeType.NULL.ordinal(); }

    public @Marker Object canonicalInstance() { return instance; }
}
