/*
 * Lists the kinds of tree nodes; only the null kind is defined.
 */
package nodetypes.core.model;

/** Kinds of tree nodes. */
public enum NodeType {
    NULL
}
