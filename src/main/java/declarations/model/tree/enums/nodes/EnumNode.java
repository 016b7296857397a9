package declarations.model.tree.enums.nodes;

/** An enum node of a syntax tree. */
public class EnumNode {
}
