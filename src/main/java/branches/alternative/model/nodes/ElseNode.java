package branches.alternative.model.nodes;

/** An else node of a syntax tree. */
public class ElseNode {
}
