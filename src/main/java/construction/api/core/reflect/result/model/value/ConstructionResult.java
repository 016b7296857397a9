package construction.api.core.reflect.result.model.value;

/**
 * The outcome of constructing an instance of a type.
 */
public final class ConstructionResult {
}
