package resolving.context.model.core;

/**
 * What a resolver works on and puts its results into.
 */
public class ResolveContext {
}
