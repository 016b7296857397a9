package typebindings.model.generic.declared.variables.support;

/** Type variable bindings that declared types are resolved under. */
public class TypeBindings {
}
