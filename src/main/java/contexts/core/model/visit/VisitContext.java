package contexts.core.model.visit;

/** The context a tree visit runs in. */
public class VisitContext {
}
