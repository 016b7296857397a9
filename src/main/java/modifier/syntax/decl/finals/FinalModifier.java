package modifier.syntax.decl.finals;

/** A final modifier of a syntax tree. */
public class FinalModifier {
}
