/*
 * A tree node that keeps an array's child nodes in a mutable list, in order.
 */
package arraynode.tree.array;

import java.util.ArrayList;
import java.util.List;

import node.core.api.tree.model.Node;

/** Tree node of a JSON array: its elements in order. */
public class ArrayNode implements Node {
    public final List<Node> elements;

    /**
     * The capacity only presizes the list, which starts empty.
     */
    public ArrayNode(int capacity) {
        elements = new ArrayList<>(capacity);
    }
}
