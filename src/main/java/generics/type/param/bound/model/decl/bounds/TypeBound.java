package generics.type.param.bound.model.decl.bounds;

/** A type bound of a syntax tree. */
public class TypeBound {
}
