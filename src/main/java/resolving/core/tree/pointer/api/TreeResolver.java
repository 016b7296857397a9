/*
 * Walks a JSON pointer through a node tree from the root, one segment at a time, and returns the
 * node it reaches or throws.
 */
package resolving.core.tree.pointer.api;

import com.fasterxml.jackson.core.JsonPointer;

import arraynode.tree.array.ArrayNode;
import node.core.api.tree.model.Node;
import objectnodes.core.json.tree.model.container.impl.ObjectNode;
import references.core.json.tree.pointer.model.Reference;
import serialization.core.api.error.mapping.exception.SerializationException;

/** Resolves pointers against a tree by object field and array index. */
public class TreeResolver implements Resolver {
    public final Node root;

    public TreeResolver(Node root) {
        this.root = root;
    }

    @Override
    public Node root() {
        return root;
    }

    @Override
    public Object resolve(Reference location) throws SerializationException {
        Node node = root;
        // The loop ends when the remaining pointer is empty, so an empty pointer returns the root
        // itself.
        for (JsonPointer p = location.pointer; !p.matches(); p = p.tail()) {
            int i = p.getMatchingIndex();
            // Object fields are tried first, so a segment 0 on an object looks up the field named
            // 0. For /a/1, the root's field a is taken, then element 1 of that array.
            if (node instanceof ObjectNode && ((ObjectNode) node).fields.containsKey(p.getMatchingProperty())) {
                node = ((ObjectNode) node).fields.get(p.getMatchingProperty());
            } else if (node instanceof ArrayNode && i >= 0 && i < ((ArrayNode) node).elements.size()) {
                node = ((ArrayNode) node).elements.get(i);
            } else {
                // A missing field, an out-of-range index, or a scalar node in the middle of the
                // path all end here.
                throw new SerializationException(null, "No node at " + location);
            }
        }
        return node;
    }
}
