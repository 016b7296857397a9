package node.core.api.tree.model;

/** A node of a JSON tree. */
public interface Node {
}
