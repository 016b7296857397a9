package bytecode.node.data.binary.tree.bytes;

/** A byte literal node of a syntax tree. */
public class ByteNode {
}
