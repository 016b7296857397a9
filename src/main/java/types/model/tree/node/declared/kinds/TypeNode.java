package types.model.tree.node.declared.kinds;

/** A type node of a syntax tree. */
public class TypeNode {
}
