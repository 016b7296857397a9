package members.methods.model.tree.declared.nodes;

/** A method node of a syntax tree. */
public class MethodNode {
}
