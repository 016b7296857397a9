package locatorapi.core.types;

/** Locates the target a finder looks for. */
public interface Locator {
}
