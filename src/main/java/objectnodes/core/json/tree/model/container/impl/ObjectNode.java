/*
 * A JSON object node held in a public, mutable map in insertion order; a repeated name replaces
 * the earlier value.
 */
package objectnodes.core.json.tree.model.container.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import node.core.api.tree.model.Node;

/** Tree node of a JSON object: its fields in order. */
public class ObjectNode implements Node {
    public final Map<String, Node> fields = new LinkedHashMap<>();
}
