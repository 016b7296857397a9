package syntax.nodes.statements.throwing;

/** A throw node of a syntax tree. */
public class ThrowNode {
}
