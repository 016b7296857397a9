package exception.syntax.method.signature.clause;

/** A throws clause of a syntax tree. */
public class ThrowsClause {
}
