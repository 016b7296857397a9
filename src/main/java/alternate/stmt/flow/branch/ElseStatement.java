package alternate.stmt.flow.branch;

/** An else statement of a syntax tree. */
public class ElseStatement {
}
