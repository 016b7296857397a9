package contexts.instantiation.model.runtime.state;

/** The context an instantiation runs in. */
public class InstantiationContext {
}
