package scoping.model.core.api;

/** A scope of names, one for each nesting level. */
public class Scope {
}
