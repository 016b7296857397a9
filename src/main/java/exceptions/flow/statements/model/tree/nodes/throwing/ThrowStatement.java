package exceptions.flow.statements.model.tree.nodes.throwing;

/** A throw statement of a syntax tree. */
public class ThrowStatement {
}
