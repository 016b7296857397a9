/*
 * Holds one value and compares and hashes it by content, array contents included. toString prints
 * the value, and prints null for null.
 */
package nodefactory.tree.factory;

import java.util.Arrays;
import java.util.Objects;

import node.core.api.tree.model.Node;

/** Tree node of one number, string, boolean, binary or plain Java value. */
public final class ValueNode implements Node {
    public final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // deepEquals compares array contents, so two nodes over different byte arrays with the
        // same bytes are equal.
        return o instanceof ValueNode && Objects.deepEquals(value, ((ValueNode) o).value);
    }

    @Override
    public int hashCode() {
        // Wrapping the value in a one-element array lets deepHashCode hash array contents, which
        // keeps the hash in step with equals.
        return Arrays.deepHashCode(new Object[]{value});
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
